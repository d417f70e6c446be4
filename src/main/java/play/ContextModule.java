package play;

import android.content.Context;

/** The context that the update component works in. */
public class ContextModule {
    final Context context;

    public ContextModule(Context context, int flags, boolean testing) {
        this.context = context;
    }
}
