package store;

import tasks.PendingTask;

/** Cases 26 (defaults stored) and 27 (fetch done): turn the result into null. */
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
