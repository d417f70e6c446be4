package tasks;

import concurrent.MainThreadExecutor;

/** The executors that task listeners run on. */
public class MainExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
