package ui;

import appstore.AppStore;
import apps.healthcare.vibesdaily.MainActivity;
import tasks.PendingTask;

/** Shows the snackbar for a downloaded update. */
public class UpdateInfoListener implements PendingTask.Step {
    private final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(PendingTask task) {
        if (Integer.valueOf(AppStore.DOWNLOADED).equals(task.getResult())) {
            activity.showUpdateSnackbar();
        }
        return null;
    }
}
