package jobs;

import support.TaskSpec;

/** A repeating job request. */
public record PeriodicRequest(TaskSpec spec) {
}
