/*
 * Reports events and ad revenue to AnalysisCustom under platform id 32. A call reports only after
 * init or updateConfig has stored a config and while the inherited analysisChannel enables
 * self-reporting. Otherwise each call does nothing.
 */
package selfanalysis

import analytics.AnalysisBehavior
import analytics.AnalysisChannel
import analytics.AnalysisConfig
import analytics.AnalyticsBase
import android.app.Application
import android.os.Bundle
import com.analysis.analysiscustom.AnalysisCustom

/** The in-house analytics (platform 32); it reports only while the channel enables self. */
class SelfAnalysis : AnalyticsBase() {
    private var config: AnalysisConfig? = null

    /**
     * Both conditions are required: with a config but the channel set to neither self-enabling
     * value, nothing is reported.
     */
    fun isEnabled() = config != null && (analysisChannel == AnalysisChannel.DisableAFAndEnableSelf || analysisChannel == AnalysisChannel.EnableAFAndEnableSelf)

    override fun platformId() = 32

    override fun init(app: Application, config: AnalysisConfig) {
        this.config = config
    }

    override fun updateConfig(config: AnalysisConfig) {
        this.config = config
    }

    override fun analysis(eventId: Int, eventName: String, bundle: Bundle?, behavior: AnalysisBehavior, realtime: Boolean) {
        // Turns the bundle into a map from each key to its value; a null bundle is sent as an
        // empty map.
        if (isEnabled()) AnalysisCustom.report(eventName, bundle?.let { b -> b.keySet().associateWith { b.get(it) } } ?: emptyMap())
    }

    override fun revenue(eventId: Int, eventName: String?, unit: String?, network: String?, value: Double, type: String, behavior: AnalysisBehavior, realtime: Boolean) {
        // A null eventName is sent as "ad_revenue", with value, network, unit and type as the
        // parameters.
        if (isEnabled()) AnalysisCustom.report(eventName ?: "ad_revenue", mapOf("value" to value, "network" to network, "unit" to unit, "type" to type))
    }
}
