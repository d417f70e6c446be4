/*
 * Application subclass that publishes itself in a static field, caches the asset manager, starts
 * an empty font list and registers one RemoteSettingsComponent in AppRegistry at startup.
 */
package apps.healthcare.vibesdaily;

import android.app.Application;
import android.content.res.AssetManager;

import java.util.ArrayList;

import data.FontEntry;
import platform.AppRegistry;
import remote.RemoteSettingsComponent;

/** The application: assets, fonts and components. */
public class VibesDaily extends Application {
    public static VibesDaily instance;
    public AssetManager assets;
    public ArrayList<FontEntry> fonts;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        assets = getAssets();
        fonts = new ArrayList<>();
        // Registered under its exact class, so lookups must use RemoteSettingsComponent.class.
        AppRegistry.initialize(new RemoteSettingsComponent(this));
    }
}
