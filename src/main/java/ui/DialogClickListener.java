/*
 * Dialog button listener: mode 0 stores "review" as true and opens the app's store page; mode 1
 * finishes the activity; other modes do nothing.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import apps.healthcare.vibesdaily.MainActivity;

/** Case 0: rate the app; 1: exit. */
public record DialogClickListener(MainActivity activity, int mode) implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.preferences.edit().putBoolean("review", true).apply();
                // The market URI carries this app's package name, so the store opens this app's
                // page.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case 1:
                activity.finish();
                break;
        }
    }
}
