/*
 * Wraps the preferences file that holds the failure count, back-off end time and minimum fetch
 * interval.
 */
package config;

import android.content.SharedPreferences;

/** Fetch settings and back-off state. */
public class FetchMetadata {
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
