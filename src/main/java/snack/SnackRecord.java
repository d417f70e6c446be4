/*
 * Queue entry that holds its bar weakly, so callback.get() returns null once the bar has been
 * collected.
 */
package snack;

import java.lang.ref.WeakReference;

/** A queued bar. */
public class SnackRecord {
    public int duration;
    public final WeakReference<BarCallback> callback;

    public SnackRecord(int duration, BarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
