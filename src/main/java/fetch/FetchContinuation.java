package fetch;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;

import config.ConfigBuilder;
import config.ConfigContainer;
import config.FetchHandler;
import remoteconfig.RemoteConfigServer;
import tasks.PendingTask;

/**
 * Keeps the cached fetched config while it is younger than the minimum interval; else, unless a
 * back-off is running, fetches from the server and stores the result with its time. A failed
 * fetch starts the next back-off.
 */
public class FetchContinuation implements PendingTask.Step {
    private final FetchHandler handler;
    private final long minimumIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        long now = System.currentTimeMillis();
        ConfigContainer cached = (ConfigContainer) task.getResult();
        if (cached != null && now - cached.fetchTime < minimumIntervalSeconds * 1000L) {
            return cached;
        }
        SharedPreferences preferences = handler.metadata.preferences;
        long backoffEnd = preferences.getLong("backoff_end_time", 0L);
        if (now < backoffEnd) {
            throw new IOException("Fetch throttled until " + backoffEnd);
        }
        try {
            ConfigBuilder builder = ConfigContainer.newBuilder();
            builder.configs = RemoteConfigServer.fetch(headers);
            builder.fetchTime = now;
            ConfigContainer fetched = builder.build();
            handler.fetchedCache.put(fetched);
            preferences.edit().putInt("num_failed_fetches", 0).commit();
            return fetched;
        } catch (IOException e) {
            int failures = preferences.getInt("num_failed_fetches", 0) + 1;
            int minutes = FetchHandler.BACKOFF_DURATIONS[Math.min(failures, FetchHandler.BACKOFF_DURATIONS.length) - 1];
            preferences.edit().putInt("num_failed_fetches", failures)
                    .putLong("backoff_end_time", now + minutes * 60000L).commit();
            throw e;
        }
    }
}
