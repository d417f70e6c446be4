package config;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a config container from a copy of its entries. */
public class ConfigBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTime;

    public final ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()), fetchTime);
    }
}
