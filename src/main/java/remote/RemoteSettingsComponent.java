/*
 * Creates one RemoteSettings for the given context and returns that same object from every
 * getDefault call.
 */
package remote;

import android.content.Context;

/** Provides the remote settings. */
public class RemoteSettingsComponent {
    private final RemoteSettings settings;

    public RemoteSettingsComponent(Context context) {
        settings = new RemoteSettings(context);
    }

    public final RemoteSettings getDefault() {
        return settings;
    }
}
