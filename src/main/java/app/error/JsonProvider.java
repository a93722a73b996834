/*
 * Contract for objects that turn themselves into an org.json JSONObject.
 */
package app.error;

import org.json.JSONObject;

public interface JsonProvider {

    JSONObject toJson();
}
