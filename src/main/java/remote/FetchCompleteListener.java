/*
 * Task step that promotes the fetched config to the active cache only when it is strictly newer.
 */
package remote;

import config.ConfigContainer;
import tasks.PendingTask;

/** Activates a newer fetched config. */
public record FetchCompleteListener(RemoteSettings settings) implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) {
        ConfigContainer fetched = (ConfigContainer) settings.fetchedCache.get().getResult();
        ConfigContainer active = (ConfigContainer) settings.activatedCache.get().getResult();
        // Fetch times 2000 against 1000 promote; equal times keep the active config; with no
        // active config any fetched one is promoted.
        if (fetched != null && (active == null || fetched.fetchTime() > active.fetchTime())) {
            settings.activatedCache.put(fetched);
        }
        return null;
    }
}
