/*
 * Callable that, in mode 1, writes the minimum fetch interval into the fetch metadata preferences;
 * any other mode only returns null.
 */
package callbacks;

import java.util.concurrent.Callable;

import query.FetchSettings;
import remote.RemoteSettings;

/** Case 1: stores the minimum fetch interval. */
public record RemoteTask(RemoteSettings owner, int mode, FetchSettings settings) implements Callable<Object> {
    @Override
    public Object call() {
        if (mode == 1) {
            // commit writes synchronously, so the value is stored by the time call returns.
            owner.fetchHandler.metadata.preferences.edit()
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        }
        return null;
    }
}
