package store;

import tasks.PendingTask;

/** Cases 26 (defaults stored) and 27 (fetched): drop the result. */
public class TaskStep implements PendingTask.Step {
    private final int mode;

    public TaskStep(int mode) {
        this.mode = mode;
    }

    @Override
    public Object then(PendingTask task) {
        if (mode == 26 || mode == 27) {
            return null;
        }
        throw new IllegalStateException("No step " + mode);
    }
}
