/*
 * Runs the bar's action listener, then, under the queue's lock, cancels the queue's current record
 * with event 1 if it belongs to this bar.
 */
package snack;

import android.view.View;

import com.google.android.gms.internal.ads.SnackbarManager;

/** Runs a bar's action, then dismisses it. */
public record ActionClickListener(AppSnackbar bar, View.OnClickListener listener) implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The action runs even when the bar is no longer current.
        listener.onClick(view);
        SnackbarManager queue = SnackbarManager.getInstance();
        synchronized (queue.lock) {
            if (queue.isCurrent(bar.managerCallback)) {
                queue.cancel(queue.current, 1);
            }
        }
    }
}
