/*
 * Task step that starts a flexible update on the activity's update manager when the update info
 * task yields 2.
 */
package listeners;

import apps.healthcare.vibesdaily.MainActivity;
import tasks.PendingTask;

/** Starts an available update. */
public record UpdateAvailabilityListener(Object activity) implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) {
        // Integer equals copes with a null result without failing.
        if (Integer.valueOf(2).equals(task.getResult())) {
            ((MainActivity) activity).appUpdateManager.startFlexibleUpdate();
        }
        return null;
    }
}
