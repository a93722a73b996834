// Stand-in for the Facebook SDK's suggested events (facebook-core: the click listener registry,
// feature extractor and prediction history). No model rules are downloaded, so no features are
// built; a prediction handled is written to android.util.Log.
package suggestion

import android.util.Log
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class InterstitialListenerRegistry(@JvmField val activityName: String) {
    companion object {
        @JvmField
        val handledViews: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    }
}

object PredictionHistory {
    private val predictions = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun addPrediction(pathId: String, event: String) {
        predictions[pathId] = event
    }
}

object ViewFeatures {
    /** Null: the rules the features come from are never downloaded here. */
    @JvmStatic
    fun denseFeatures(appId: String, viewTree: JSONObject): FloatArray? = null

    @JvmStatic
    fun textFeature(buttonText: String, activityName: String, appName: String) = "$appName | $activityName, $buttonText".lowercase()

    @JvmStatic
    fun handlePrediction(event: String, buttonText: String, dense: FloatArray) {
        Log.i("SuggestedEvents", "$event: $buttonText")
    }
}
