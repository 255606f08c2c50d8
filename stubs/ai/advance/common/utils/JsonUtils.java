// Stand-in for the liveness maker's utility library, which no registry serves: only the member
// that this project calls.
package ai.advance.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Puts the value under the key; a key or value that JSON can't hold is left out.
     */
    public static void putOpt(JSONObject object, String key, Object value) {
        try {
            object.putOpt(key, value);
        } catch (JSONException e) {
        }
    }
}
