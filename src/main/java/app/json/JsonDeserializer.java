/*
 * Builds an object from a JSONObject under a config; malformed input may raise JSONException.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonDeserializer {
    Object fromJson(JsonConfig config, JSONObject json) throws JSONException;
}
