// Stand-in for Firebase Remote Config's ConfigContainer renamed into this package: a set of
// values as JSON.
package configjson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonPayload {
    public final JSONObject json;

    public JsonPayload(JSONObject json) {
        this.json = json;
    }

    public static JsonBuilder builder() {
        return new JsonBuilder();
    }

    public Map<String, String> values() {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
