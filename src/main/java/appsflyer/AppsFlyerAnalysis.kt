/*
 * Sends analytics events and ad revenue to AppsFlyer once init has supplied the Application. It
 * reports only while the channel enables AppsFlyer, and calls made before init are ignored.
 */
package appsflyer

import analytics.AnalysisBehavior
import analytics.AnalysisChannel
import analytics.AnalysisConfig
import analytics.AnalyticsBase
import analytics.DeepLinkListener2
import android.app.Application
import android.os.Bundle
import com.appsflyer.AppsFlyerLib

/** AppsFlyer (platform 2); it reports only while the channel enables AF. */
class AppsFlyerAnalysis : AnalyticsBase() {
    var listener: DeepLinkListener2? = null
    private var app: Application? = null
    /**
     * This is read again on every call, so a channel change applies to the next event.
     */
    private val enabled get() = analysisChannel == AnalysisChannel.EnableAFAndDisableSelf || analysisChannel == AnalysisChannel.EnableAFAndEnableSelf

    override fun platformId() = 2

    override fun init(app: Application, config: AnalysisConfig) {
        this.app = app
    }

    override fun enableLog(eventId: Int, enable: Boolean) = AppsFlyerLib.getInstance().setDebugLog(enable)

    override fun analysis(eventId: Int, eventName: String, bundle: Bundle?, behavior: AnalysisBehavior, realtime: Boolean) {
        val app = app ?: return
        // The Bundle is flattened into a map from each key to its value.
        if (enabled) AppsFlyerLib.getInstance().logEvent(app, eventName, bundle?.let { b -> b.keySet().associateWith { b.get(it) } })
    }

    override fun revenue(eventId: Int, eventName: String?, unit: String?, network: String?, value: Double, type: String, behavior: AnalysisBehavior, realtime: Boolean) {
        val app = app ?: return
        // A null event name falls back to af_ad_revenue, and the currency is always USD.
        if (enabled) AppsFlyerLib.getInstance().logEvent(app, eventName ?: "af_ad_revenue", mapOf("af_revenue" to value, "af_currency" to "USD", "network" to network, "unit" to unit, "type" to type))
    }
}
