/*
 * Task step that reuses a fresh cached config, refuses during a back-off, or fetches a new one. It
 * keeps a failure count and a back-off end time in the fetch metadata preferences, resetting the
 * count on success and lengthening the wait on each IOException.
 */
package fetch;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;

import config.ConfigBuilder;
import config.ConfigContainer;
import config.FetchHandler;
import remoteconfig.RemoteConfigServer;
import tasks.PendingTask;

/** Fetches unless the cache is fresh or a back-off runs; a failure backs off. */
public record FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers)
        implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) throws Exception {
        long now = System.currentTimeMillis();
        ConfigContainer cached = (ConfigContainer) task.getResult();
        // Fresh means younger than the interval: with 3600 seconds and a cache fetched 600000 ms
        // ago, the cache is returned.
        if (cached != null && now - cached.fetchTime() < minimumIntervalSeconds * 1000) {
            return cached;
        }
        SharedPreferences preferences = handler.metadata.preferences;
        int failures = preferences.getInt("num_failed_fetches", 0);
        // A throttled call fails without changing the count or the end time.
        if (now < preferences.getLong("backoff_end_time", 0)) {
            throw new IOException("Fetch throttled");
        }
        try {
            ConfigBuilder builder = ConfigContainer.newBuilder();
            builder.configs = RemoteConfigServer.fetch(headers);
            builder.fetchTime = now;
            preferences.edit().putInt("num_failed_fetches", 0).apply();
            // put returns a completed task, so getResult is the stored container.
            return handler.fetchedCache.put(builder.build()).getResult();
        } catch (IOException e) {
            int[] minutes = FetchHandler.BACKOFF_DURATIONS;
            preferences.edit().putInt("num_failed_fetches", failures + 1)
                    .putLong("backoff_end_time", now + minutes[Math.min(failures, minutes.length - 1)] * 60000L).apply();
            // Rethrown so the next step sees the failure; exceptions other than IOException skip
            // the back-off update.
            throw e;
        }
    }
}
