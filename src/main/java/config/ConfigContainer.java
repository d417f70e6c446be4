package config;

import org.json.JSONObject;

/** Config entries and their fetch time. */
public record ConfigContainer(JSONObject configs, long fetchTime) {
    /**
     * Each call returns a fresh, empty builder.
     */
    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
