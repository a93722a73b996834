package app.ads3

import app.debug.DebugLogger
import app.gesture.AppLazyProvider
import app.storage.MmkvStore

/**
 * The startup's handles on the ad loaders. Until the ad system joins them, a load request is only
 * written to the debug log, and no ad fills.
 */
object EventsHolder {
    class AdLoader(private val format: String) {
        fun loadNow() = DebugLogger.appendLog("$format ad load requested")
        fun loadAd() = loadNow()
        fun showAd(scene: String) = DebugLogger.appendLog("$format ad for $scene: none ready")
    }

    object AdManager {
        const val PREF_LAST_ENTRY_AD_TIME = "last_entry_ad_time"
        val prefsLazy = lazy { AppLazyProvider(11)() as MmkvStore }
        private val interstitial = AdLoader("interstitial")
        private val rewarded = AdLoader("rewarded")

        fun getBannerHelper(): AdLoader? = interstitial
        fun getInterstitialHelper(): AdLoader? = rewarded
    }
}
