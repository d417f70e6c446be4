/*
 * Carries the context that UpdateComponent hands to the single UpdateManager it builds.
 */
package play;

import android.content.Context;

/** The update component's context. */
public class ContextModule {
    final Context context;

    public ContextModule(Context context, int flags, boolean testing) {
        this.context = context;
    }
}
