/*
 * Pending-task step that shows the activity's update snackbar when the task result equals
 * AppStore.DOWNLOADED, a null result simply not matching, and always returns null.
 */
package ui;

import appstore.AppStore;
import apps.healthcare.vibesdaily.MainActivity;
import tasks.PendingTask;

/** Shows the snackbar for a downloaded update. */
public record UpdateInfoListener(MainActivity activity) implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) {
        if (Integer.valueOf(AppStore.DOWNLOADED).equals(task.getResult())) {
            activity.showUpdateSnackbar();
        }
        return null;
    }
}
