package config;

import org.json.JSONObject;

/** Config entries and their fetch time. */
public class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
