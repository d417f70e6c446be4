package fetch;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;

import config.ConfigBuilder;
import config.ConfigContainer;
import config.FetchHandler;
import remoteconfig.RemoteConfigServer;
import tasks.PendingTask;

/** Fetches unless the cache is fresh or a back-off runs. */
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
        if (now < preferences.getLong("backoff_end_time", 0L)) {
            throw new IOException("Fetch throttled");
        }
        int failures = preferences.getInt("num_failed_fetches", 0);
        try {
            ConfigBuilder builder = ConfigContainer.newBuilder();
            builder.configs = RemoteConfigServer.fetch(headers);
            builder.fetchTime = now;
            ConfigContainer fetched = builder.build();
            handler.fetchedCache.put(fetched);
            failures = 0;
            return fetched;
        } catch (IOException e) {
            int minutes = FetchHandler.BACKOFF_DURATIONS[Math.min(failures, FetchHandler.BACKOFF_DURATIONS.length - 1)];
            preferences.edit().putLong("backoff_end_time", now + minutes * 60000L).apply();
            failures++;
            throw e;
        } finally {
            preferences.edit().putInt("num_failed_fetches", failures).apply();
        }
    }
}
