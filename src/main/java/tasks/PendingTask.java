/*
 * Holds a value or exception that arrives later, with steps chained to run once it completes.
 * complete records the outcome under the lock, then runs queued continuations; each continuation
 * feeds a new PendingTask with its step's return value or thrown exception.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A result that arrives later. */
public class PendingTask {
    public interface Step {
        Object then(PendingTask task) throws Exception;
    }

    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception exception;

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public final void complete(Object value, Exception e) {
        synchronized (this) {
            done = true;
            result = value;
            exception = e;
        }
        // Continuations start outside the lock, on the thread that completes the task, each
        // handing its work to its own executor.
        waiting.forEach(Runnable::run);
    }

    public final PendingTask thenOnSuccess(Executor executor, Step step) {
        return next(executor, step, true);
    }

    public final PendingTask continueWith(Executor executor, Step step) {
        return next(executor, step, false);
    }

    /**
     * Like continueWith, but the resulting task is dropped.
     */
    public final void addListener(Executor executor, Step step) {
        next(executor, step, false);
    }

    private PendingTask next(Executor executor, Step step, boolean onSuccessOnly) {
        PendingTask next = new PendingTask();
        Runnable run = () -> executor.execute(() -> {
            try {
                // With thenOnSuccess a failure skips the step: an IOException here passes straight
                // into next.
                if (onSuccessOnly && getException() != null) {
                    throw getException();
                }
                next.complete(step.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        // Checking done under the lock means a continuation is either queued before completion or
        // run at once, never lost.
        synchronized (this) {
            if (!done) {
                waiting.add(run);
                return next;
            }
        }
        run.run();
        return next;
    }
}
