package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import jobs.PeriodicRequest;

/**
 * Unique work under one name: each request becomes a repeating alarm broadcast to its worker.
 * Policy 2 keeps a schedule that already exists under the name.
 */
public class RequestChain {
    private final JobManager manager;
    private final String name;
    private final int policy;
    private final List<PeriodicRequest> requests;

    public RequestChain(JobManager manager, String name, int policy, List<PeriodicRequest> requests) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public final void enqueue() {
        Context context = manager.context;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < requests.size(); i++) {
            PeriodicRequest request = requests.get(i);
            Intent intent = new Intent(context, request.spec.workerClass).setAction(name);
            if (policy == 2 && PendingIntent.getBroadcast(context, i, intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
                continue;
            }
            PendingIntent operation = PendingIntent.getBroadcast(context, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + request.spec.initialDelay,
                    request.spec.intervalDuration, operation);
        }
    }
}
