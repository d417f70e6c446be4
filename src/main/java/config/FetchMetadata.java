package config;

import android.content.SharedPreferences;

/** What remote config keeps between fetches: settings, failure count and back-off end. */
public class FetchMetadata {
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
