package listeners;

import apps.healthcare.vibesdaily.MainActivity;
import play.UpdateInfo;
import tasks.PendingTask;

/** Starts an available update. */
public class UpdateAvailabilityListener implements PendingTask.Step {
    private final MainActivity activity;

    public UpdateAvailabilityListener(Object activity) {
        this.activity = (MainActivity) activity;
    }

    @Override
    public Object then(PendingTask task) {
        if (task.isSuccessful() && ((UpdateInfo) task.getResult()).available) {
            activity.appUpdateManager.startFlexibleUpdate();
        }
        return null;
    }
}
