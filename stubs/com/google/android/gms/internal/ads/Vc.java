package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import snack.BarCallback;
import snack.SnackRecord;

/**
 * Stand-in for the shared snackbar queue: one current bar (w) and one next (x), guarded by the
 * lock u; the main-looper handler v ends a timed-out bar with event 2.
 */
public class Vc {
    private static Vc instance;
    public final Object u = new Object();
    public final Handler v = new Handler(Looper.getMainLooper(), message -> {
        b((SnackRecord) message.obj, 2);
        return true;
    });
    public SnackRecord w;
    public SnackRecord x;

    /** The one instance. */
    public static synchronized Vc c() {
        if (instance == null) {
            instance = new Vc();
        }
        return instance;
    }

    /** Whether the callback's bar is the current one. */
    public final boolean d(BarCallback callback) {
        return w != null && callback != null && w.callback.get() == callback;
    }

    /** Schedules the record's timeout; none for an indefinite (-2) bar. */
    public final void h(SnackRecord record) {
        if (record.duration != -2) {
            v.sendMessageDelayed(v.obtainMessage(0, record), record.duration);
        }
    }

    /** Dismisses the record's bar with the event; false if its callback is gone. */
    public final boolean b(SnackRecord record, int event) {
        synchronized (u) {
            BarCallback callback = record.callback.get();
            if (callback == null) {
                return false;
            }
            v.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        }
    }

    /** Makes the next record current and shows it. */
    public final void j() {
        synchronized (u) {
            if (x != null) {
                w = x;
                x = null;
                BarCallback callback = w.callback.get();
                if (callback == null) {
                    w = null;
                } else {
                    callback.show();
                    h(w);
                }
            }
        }
    }

    /** Called by a dismissed bar: clears it from the queue and shows the next. */
    public final void onDismissed(BarCallback callback) {
        synchronized (u) {
            if (d(callback)) {
                w = null;
                j();
            }
        }
    }
}
