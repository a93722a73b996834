/*
 * Receives deep-link data in three forms: a map, an action string plus JSON, or a Uri.
 */
package analytics;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public interface DeepLinkListener2 {

    void onDeepLinkData(Map<String, Object> data);

    void onDeepLinkData(String actionString , JSONObject data);

    void onDeepLinkData(Uri uri);
}
