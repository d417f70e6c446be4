package callbacks;

import java.util.concurrent.Callable;

import query.FetchSettings;
import remote.RemoteSettings;

/** Case 1: stores the minimum fetch interval. */
public class RemoteTask implements Callable<Object> {
    private final RemoteSettings owner;
    private final int mode;
    private final FetchSettings settings;

    public RemoteTask(RemoteSettings owner, int mode, FetchSettings settings) {
        this.owner = owner;
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public Object call() {
        if (mode == 1) {
            owner.fetchHandler.metadata.preferences.edit()
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        }
        return null;
    }
}
