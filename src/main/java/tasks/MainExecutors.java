/*
 * Shared main-thread executor, used by UpdateManager to notify install listeners.
 */
package tasks;

import concurrent.MainThreadExecutor;

/** Task executors. */
public class MainExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
