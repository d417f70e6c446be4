package listeners;

import apps.healthcare.vibesdaily.MainActivity;
import tasks.PendingTask;

/** Starts an available update. */
public class UpdateAvailabilityListener implements PendingTask.Step {
    private final MainActivity activity;

    public UpdateAvailabilityListener(Object activity) {
        this.activity = (MainActivity) activity;
    }

    @Override
    public Object then(PendingTask task) {
        if (Integer.valueOf(2).equals(task.getResult())) {
            activity.appUpdateManager.startFlexibleUpdate();
        }
        return null;
    }
}
