package jobs;

import support.TaskSpec;

/** A repeating job request. */
public class PeriodicRequest {
    public final TaskSpec spec;

    PeriodicRequest(TaskSpec spec) {
        this.spec = spec;
    }
}
