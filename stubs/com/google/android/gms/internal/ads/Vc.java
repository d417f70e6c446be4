package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import snack.BarCallback;
import snack.SnackRecord;

/** Stand-in for the shared snackbar queue. */
public class Vc {
    private static final Vc INSTANCE = new Vc();
    public final Object u = new Object();
    public final Handler v = new Handler(Looper.getMainLooper(), message -> b((SnackRecord) message.obj, 2));
    public SnackRecord w;
    public SnackRecord x;

    public static Vc c() {
        return INSTANCE;
    }

    public final boolean d(BarCallback callback) {
        return w != null && w.callback.get() == callback;
    }

    public final void h(SnackRecord record) {
        if (record.duration != -2) {
            v.sendMessageDelayed(v.obtainMessage(0, record), record.duration);
        }
    }

    public final boolean b(SnackRecord record, int event) {
        BarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        v.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public final void j() {
        synchronized (u) {
            w = x;
            x = null;
            if (w != null && w.callback.get() != null) {
                w.callback.get().show();
                h(w);
            }
        }
    }

    public final void onDismissed(BarCallback callback) {
        synchronized (u) {
            if (d(callback)) {
                j();
            }
        }
    }
}
