/*
 * Runs each command on the calling thread before execute returns; Factories.forResult relies on
 * this for completed tasks.
 */
package executors;

import java.util.concurrent.Executor;

/** Runs commands at once. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
