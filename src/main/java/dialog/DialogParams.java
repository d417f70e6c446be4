/*
 * Plain holder filled by callers and read by AlertBuilder.create; unset fields stay null and go to
 * the dialog builder as null.
 */
package dialog;

import android.content.DialogInterface;

/** An alert dialog's texts and buttons. */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
