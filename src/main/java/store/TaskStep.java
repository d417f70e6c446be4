package store;

import tasks.PendingTask;

/** Cases 26 (defaults stored) and 27 (fetched): drop the result. */
public record TaskStep(int mode) implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) {
        // Any other mode fails its next task with IllegalStateException.
        if (mode == 26 || mode == 27) {
            return null;
        }
        throw new IllegalStateException("No step " + mode);
    }
}
