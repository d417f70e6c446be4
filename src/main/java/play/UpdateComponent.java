/*
 * Builds one UpdateManager at construction and hands out that same instance from every supplier
 * call.
 */
package play;

import java.util.function.Supplier;

/** Provides the one update manager. */
public class UpdateComponent {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateComponent(ContextModule module) {
        UpdateManager manager = new UpdateManager(module.context);
        managerProvider = () -> manager;
    }
}
