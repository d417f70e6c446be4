package store;

import tasks.PendingTask;

/** Cases 26 and 27: drop the result. */
public class TaskStep implements PendingTask.Step {
    private final int mode;

    public TaskStep(int mode) {
        this.mode = mode;
    }

    @Override
    public Object then(PendingTask task) {
        switch (mode) {
            case 26:
            case 27:
                return null;
        }
        throw new IllegalStateException("No step " + mode);
    }
}
