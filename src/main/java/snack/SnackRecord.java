package snack;

import java.lang.ref.WeakReference;

/** A bar in the snackbar queue: its timeout and its callback. */
public class SnackRecord {
    public int duration;
    public final WeakReference<BarCallback> callback;

    public SnackRecord(int duration, BarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
