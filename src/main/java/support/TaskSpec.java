/*
 * Mutable job description with times in ms; initialDelay stays 0 unless set.
 */
package support;

/** A job's worker and timing (ms). */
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
