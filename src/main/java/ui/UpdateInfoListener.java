package ui;

import appstore.AppStore;
import apps.healthcare.vibesdaily.MainActivity;
import play.UpdateInfo;
import tasks.PendingTask;

/** Shows the restart snackbar for an update that has downloaded. */
public class UpdateInfoListener implements PendingTask.Step {
    private final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(PendingTask task) {
        if (task.isSuccessful() && ((UpdateInfo) task.getResult()).installStatus == AppStore.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
        return null;
    }
}
