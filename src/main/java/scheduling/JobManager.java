package scheduling;

import android.content.Context;

/** Schedules the app's jobs, for the application's context. */
public class JobManager {
    final Context context;

    private JobManager(Context context) {
        this.context = context;
    }

    public static JobManager getInstance(Context context) {
        return new JobManager(context.getApplicationContext());
    }
}
