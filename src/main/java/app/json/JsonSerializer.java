/*
 * Turns any object into a JSONObject under the given config, with no checked exception.
 */
package app.json;

import org.json.JSONObject;

public interface JsonSerializer {
    JSONObject toJson(JsonConfig config, Object obj);
}
