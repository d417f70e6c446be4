/*
 * Broadcast receiver that posts one notification naming the current day of the year, unless the
 * "daily" preference has been switched off. It reads the app's default preferences file, makes
 * sure the notification channel exists on newer systems, and makes a tap open MainActivity.
 */
package apps.healthcare.vibesdaily;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

/** Posts the daily notification while "daily" is on. */
public class DailyNotifyWorker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The package name plus "_preferences" is the default preferences file; a missing "daily"
        // key counts as on.
        if (!context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getBoolean("daily", true)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; re-creating an existing channel with the same values does
        // nothing, and 3 is the platform's default importance.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("daily", "Daily quote", 3));
        }
        // The fixed id 1 makes each post replace the previous one instead of stacking.
        manager.notify(1, new NotificationCompat.Builder(context, "daily").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Vibes Daily")
                .setContentText("Your quote for day " + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + " is here.")
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
