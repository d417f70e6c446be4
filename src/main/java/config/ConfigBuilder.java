/*
 * Mutable holder for config entries and their fetch time.
 */
package config;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a config container. */
public class ConfigBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTime;

    public final ConfigContainer build() throws JSONException {
        // The round trip through text gives the container its own copy; malformed text throws
        // JSONException.
        return new ConfigContainer(new JSONObject(configs.toString()), fetchTime);
    }
}
