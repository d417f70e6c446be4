/*
 * Bundles the executor, the fetched cache and the fetch metadata that FetchContinuation reads,
 * plus the back-off table.
 */
package config;

import java.util.HashMap;
import java.util.concurrent.Executor;

/** What a remote config fetch works with. */
public class FetchHandler {
    /**
     * Minutes per back-off, indexed by the earlier failure count and capped at the last entry: six
     * or more failures give 60 minutes.
     */
    public static final int[] BACKOFF_DURATIONS = {1, 2, 4, 8, 16, 32, 60};
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final FetchMetadata metadata;
    public final HashMap<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor, ConfigCache fetchedCache, FetchMetadata metadata) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.metadata = metadata;
    }
}
