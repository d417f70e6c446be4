package remoteconfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

/** Stand-in for the remote-config server. */
public class RemoteConfigServer {
    public static JSONObject published = new JSONObject();
    public static boolean reachable = true;
    public static final List<Map<String, String>> requests = new Vector<>();

    public static JSONObject fetch(Map<String, String> headers) throws IOException {
        if (!reachable) {
            throw new IOException("Server unreachable");
        }
        requests.add(headers);
        return published;
    }
}
