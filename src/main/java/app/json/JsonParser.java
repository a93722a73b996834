/*
 * Builds an object from a JSONObject using a config and a Marker; may throw JSONException.
 */
package app.json;

import app.error.Marker;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    Object fromJson(JsonConfig config, Marker registry, JSONObject json) throws JSONException;
}
