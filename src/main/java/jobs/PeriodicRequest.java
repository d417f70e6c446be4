package jobs;

import support.TaskSpec;

/** A request to run a job repeatedly, as its spec says. */
public class PeriodicRequest {
    public final TaskSpec spec;

    PeriodicRequest(TaskSpec spec) {
        this.spec = spec;
    }
}
