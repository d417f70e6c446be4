/*
 * Schedules each periodic request as a repeating wake-up alarm that broadcasts to its worker
 * class, with the chain's name as action.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import jobs.PeriodicRequest;

/** Unique repeating work by name; policy 2 keeps what exists. */
public record RequestChain(JobManager manager, String name, int policy, List<PeriodicRequest> requests) {
    public void enqueue() {
        Context context = manager.context();
        for (PeriodicRequest request : requests) {
            Intent intent = new Intent(context, request.spec().workerClass).setAction(name);
            // With NO_CREATE, getBroadcast returns null when no matching pending intent exists
            // yet.
            int keep = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
            // Policy 2 schedules only when none exists; other policies always schedule, and an
            // alarm with an equal pending intent replaces the old one.
            if (policy != 2 || PendingIntent.getBroadcast(context, 0, intent, keep) == null) {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + request.spec().initialDelay, request.spec().intervalDuration,
                        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }
}
