// Stand-in for Firebase Remote Config's ConfigContainer.Builder renamed into this package.
package configjson;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {
    public JSONObject json = new JSONObject();

    public JsonPayload build() throws JSONException {
        return new JsonPayload(new JSONObject(json.toString()));
    }
}
