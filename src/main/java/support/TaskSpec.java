package support;

/** What a scheduled job runs and when: durations in milliseconds. */
public class TaskSpec {
    public static final String TAG = "TaskSpec";
    public final Class<?> workerClass;
    public long intervalDuration;
    public long flexDuration;
    public long initialDelay;

    public TaskSpec(Class<?> workerClass) {
        this.workerClass = workerClass;
    }
}
