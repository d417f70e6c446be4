/*
 * Owns the three config caches, a single-thread executor and a FetchHandler that shares that
 * executor and the fetched cache. Fetch metadata lives in the private "remote_config" preferences
 * file, where RemoteTask and FetchContinuation read and write their keys.
 */
package remote;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.ConfigCache;
import config.FetchHandler;
import config.FetchMetadata;

/** Remote config and its caches. */
public class RemoteSettings {
    /**
     * One worker thread runs submitted tasks in order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final FetchHandler fetchHandler;

    public RemoteSettings(Context context) {
        this.context = context;
        fetchHandler = new FetchHandler(executor, fetchedCache,
                new FetchMetadata(context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)));
    }
}
