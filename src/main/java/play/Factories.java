/*
 * Creates PendingTask objects by running a callable on an executor, and holds a shared
 * UpdateComponent in a static field.
 */
package play;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import executors.DirectExecutor;
import tasks.PendingTask;

/** Makes tasks; holds the update component. */
public class Factories {
    public static UpdateComponent component;

    public static PendingTask call(Executor executor, Callable<?> callable) {
        PendingTask task = new PendingTask();
        // The result or the thrown exception lands in the task; with a direct executor the task is
        // complete before call returns.
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    public static PendingTask forResult(Object value) {
        return call(DirectExecutor.INSTANCE, () -> value);
    }
}
