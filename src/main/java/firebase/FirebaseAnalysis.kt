/*
 * Forwards analytics calls to Firebase. init gets the instance for the app, analysis logs each
 * event by name with its bundle, and revenue becomes an event that carries the value, network,
 * unit and format.
 */
package firebase

import analytics.AnalysisBehavior
import analytics.AnalysisConfig
import analytics.AnalyticsBase
import analytics.DeepLinkListener2
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics (platform 4). */
class FirebaseAnalysis : AnalyticsBase() {
    var listener: DeepLinkListener2? = null
    private var sdk: FirebaseAnalytics? = null

    override fun platformId() = 4

    override fun init(app: Application, config: AnalysisConfig) {
        // Until init runs, sdk is null and every event is dropped.
        sdk = FirebaseAnalytics.getInstance(app)
    }

    override fun analysis(eventId: Int, eventName: String, bundle: Bundle?, behavior: AnalysisBehavior, realtime: Boolean) {
        sdk?.logEvent(eventName, bundle)
    }

    override fun revenue(eventId: Int, eventName: String?, unit: String?, network: String?, value: Double, type: String, behavior: AnalysisBehavior, realtime: Boolean) {
        // A null event name falls back to ad_impression, and the currency is always given as USD.
        sdk?.logEvent(eventName ?: "ad_impression", Bundle().apply {
            putDouble("value", value)
            putString("currency", "USD")
            putString("ad_source", network)
            putString("ad_unit_name", unit)
            putString("ad_format", type)
        })
    }
}
