/*
 * Synchronized single slot for a config container, exposed through already completed tasks.
 */
package config;

import play.Factories;
import tasks.PendingTask;

/** Holds one config container. */
public class ConfigCache {
    private ConfigContainer container;

    public final synchronized PendingTask put(ConfigContainer container) {
        this.container = container;
        return Factories.forResult(container);
    }

    public final synchronized PendingTask get() {
        // Before any put, the task's result is null.
        return Factories.forResult(container);
    }
}
