/*
 * Single shared instance that forwards warnings to Android's Log.w with the given tag.
 */
package jobs;

import android.util.Log;

/** The scheduler's log. */
public class Logs {
    private static final Logs INSTANCE = new Logs();

    public static Logs get() {
        return INSTANCE;
    }

    public final void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
