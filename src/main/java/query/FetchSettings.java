package query;

/** Remote config fetch settings. */
public class FetchSettings {
    /**
     * Seconds.
     */
    public long minimumFetchInterval;
}
