/*
 * Base builder that gives each subclass a fresh TaskSpec for the worker class, filled in before
 * build.
 */
package jobs;

import support.TaskSpec;

/** Builds a job request. */
public abstract class RequestBuilder {
    public final TaskSpec spec;

    protected RequestBuilder(Class<?> workerClass) {
        spec = new TaskSpec(workerClass);
    }

    public abstract Object build();
}
