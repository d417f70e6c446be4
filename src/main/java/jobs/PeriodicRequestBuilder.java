/*
 * Builder that sets both interval and flex to the same whole number of days, in ms.
 */
package jobs;

import java.util.concurrent.TimeUnit;

/** Builds a request repeating every few days. */
public class PeriodicRequestBuilder extends RequestBuilder {
    public PeriodicRequestBuilder(int days, Class<?> workerClass) {
        super(workerClass);
        // One day gives 86400000 ms; initialDelay stays 0, so the first run is due at once.
        spec.intervalDuration = TimeUnit.DAYS.toMillis(days);
        spec.flexDuration = spec.intervalDuration;
    }

    @Override
    public PeriodicRequest build() {
        return new PeriodicRequest(spec);
    }
}
