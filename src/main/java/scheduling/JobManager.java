package scheduling;

import android.content.Context;

/** Schedules jobs in the application's context. */
public record JobManager(Context context) {
    public static JobManager getInstance(Context context) {
        // Keeps the application context so that no activity outlives its screen.
        return new JobManager(context.getApplicationContext());
    }
}
