package remoteconfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the remote-config server: answers a fetch with the entries a caller published
 * (none by default) and keeps the headers of each fetch that reached it.
 */
public class RemoteConfigServer {
    public static JSONObject published = new JSONObject();
    public static boolean reachable = true;
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    public static JSONObject fetch(Map<String, String> headers) throws IOException {
        if (!reachable) {
            throw new IOException("Remote config server unreachable");
        }
        requests.add(headers);
        return published;
    }
}
