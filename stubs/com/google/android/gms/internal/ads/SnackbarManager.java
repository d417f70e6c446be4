package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import snack.BarCallback;
import snack.SnackRecord;

/** Stand-in for the shared snackbar queue. */
public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> cancel((SnackRecord) message.obj, 2));
    public SnackRecord current;
    public SnackRecord next;

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public final boolean isCurrent(BarCallback callback) {
        return current != null && current.callback.get() == callback;
    }

    public final void scheduleTimeout(SnackRecord record) {
        if (record.duration != -2) {
            handler.sendMessageDelayed(handler.obtainMessage(0, record), record.duration);
        }
    }

    public final boolean cancel(SnackRecord record, int event) {
        BarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public final void showNext() {
        synchronized (lock) {
            current = next;
            next = null;
            if (current != null && current.callback.get() != null) {
                current.callback.get().show();
                scheduleTimeout(current);
            }
        }
    }

    public final void onDismissed(BarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                showNext();
            }
        }
    }
}
