package query;

/** Settings for remote config fetches. */
public class FetchSettings {
    public long minimumFetchInterval;
}
