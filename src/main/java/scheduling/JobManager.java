package scheduling;

import android.content.Context;

/** Schedules jobs. */
public class JobManager {
    final Context context;

    private JobManager(Context context) {
        this.context = context;
    }

    public static JobManager getInstance(Context context) {
        return new JobManager(context.getApplicationContext());
    }
}
