/*
 * Click handler whose fixed mode picks the action: toggle the stored daily-notification flag,
 * share the current quote through a chooser, or complete the downloaded update through the
 * activity's update manager.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import apps.healthcare.vibesdaily.MainActivity;
import data.QuoteCard;

/** Case 0: daily notification on/off; 1: share the shown quote; 2: restart into the update. */
public record ViewClickListener(MainActivity activity, int mode) implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // A missing flag counts as on, so the first click turns notifications off.
                boolean daily = !activity.preferences.getBoolean("daily", true);
                activity.preferences.edit().putBoolean("daily", daily).apply();
                Toast.makeText(activity, "Daily notification " + (daily ? "on" : "off"), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (!activity.cards.isEmpty()) {
                    // The modulo keeps currentPosition in range when it exceeds the card count,
                    // e.g. position 5 with 4 cards shares card 1.
                    QuoteCard card = activity.cards.get(activity.currentPosition % activity.cards.size());
                    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, card.getQuote() + " - " + card.getAuthor());
                    activity.startActivity(Intent.createChooser(share, "Share"));
                }
                break;
            case 2:
                activity.appUpdateManager.completeUpdate();
        }
    }
}
