/*
 * Collects dialog texts and button listeners in the public params object, then turns them into an
 * AlertDialog when create is called.
 */
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dialog.DialogParams;

/** Builds an alert dialog. */
public class AlertBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh dialog from whatever params hold at that moment, so fill params
     * first.
     */
    public final AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
