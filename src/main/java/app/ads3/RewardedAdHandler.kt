/*
 * Shows rewarded ads through the bridge and handles their display callback. showAd shows a ready
 * ad, or else shows a not-loaded message and starts a load; either way it logs an activate event.
 * requestLoad posts a delayed retryTask instead, which loadAd cancels. For its own id, onDisplayed
 * logs events, tags revenue stats and notifies the listener. For any id, it stamps both the
 * rewarded time and the interstitial time in AdCounter and prefs, which
 * InterstitialAdHandler.showAd reads for its 90-second and wait checks.
 */
package app.ads3

import bridge.AdBridgeInstance
import bridge.RewardedListener as RewardedAdCallback
import app.ads3.AdCounter.getPrefs
import app.ads3.AdCounter.lastBannerTime
import app.ads3.AdCounter.lastRewardTime
import app.adid.idCounter
import app.analytics2.AdRevenueStats
import app.resources.R
import scheduler.AdScheduler
import scheduler.ThreadType
import messages.AdWrapper.showMessage

import android.os.Bundle

/**
 * Lifecycle handler for rewarded ads.
 */
class RewardedAdHandler : RewardedAdCallback {

    @JvmField val instanceId: Int = idCounter++
    @Volatile @JvmField var shown = false
    @JvmField var scene: String? = null
    @JvmField var listener: com.facebook.appevents.iLlll1lIIL? = null
    @Volatile @JvmField var loading = false
    @JvmField var loadPending = false
    /**
     * Skips the load if one is already running when the delay ends.
     */
    @JvmField val retryTask = Runnable { if (!loading) loadAd() }
    @JvmField var isDestroyed = false
    @JvmField var retryAfterFail = false

    /**
     * Nothing is queued if an ad is ready or loading; otherwise loadPending is set and a retryTask
     * is posted with a 2000 delay after removing any queued one.
     */
    fun requestLoad(force: Boolean) {
        if (isRewardReady()) return

        if (loading) return

        loadPending = true
        // With retryAfterFail set, only a forced call posts the retry, though loadPending stays
        // true.
        if (!force && retryAfterFail) {
            return
        }
        cancelPendingLoad(releasePending = false)
        AdScheduler.postDelay(ThreadType.Main, retryTask, 2000)
    }

    fun isInstance(id: Int): Boolean = instanceId == id


    fun showAd(newScene: String) {
        scene = newScene
        if (isRewardReady()) {
            shown = true
            try { AdBridgeInstance.bridge()?.showRewardAd(instanceId) } catch (_: Throwable) {}
            val bundle = Bundle()
            bundle.putString("status", "yes")
            bundle.putString("cause_analysis", newScene)
            analytics.logEvent("rewarded_ad_activate", bundle)
        } else {
            // When no ad is ready, the user sees the message and a load starts at once.
            showMessage(R.string.ad_not_loaded)
            loadAd()
            val bundle = Bundle()
            bundle.putString("status", "none")
            bundle.putString("cause_analysis", newScene)
            analytics.logEvent("rewarded_ad_activate", bundle)
        }
    }

    override fun onDisplayed(id: Int, extras: Bundle) {
        if (isInstance(id)) {
            shown = true
            val adNet = extras.getString("net_name")
            scene?.let {
                val params = Bundle()
                params.putString("cause_analysis", it)
                params.putString("ad_platform", adNet ?: "")
                analytics.logEvent("rewarded_ad_display", params)
                val viewParams = Bundle()
                viewParams.putString("cause_analysis", it)
                analytics.logEvent("rewarded_ad_view", viewParams)
            }

            AdRevenueStats.adId = extras.getString("ad_uid") ?: ""
            AdRevenueStats.adType = "REWARDED"
            listener?.iL1IlIiI()
        }

        // A rewarded display also restarts the interstitial cooldown.
        val nowMs = System.currentTimeMillis()
        // Runs for every id; both timestamps are set, so interstitials are blocked for 90 s and
        // their wait restarts from here.
        lastRewardTime = nowMs
        getPrefs().putLong("reward_ad_display_time", nowMs)
        val interMs = System.currentTimeMillis()
        lastBannerTime = interMs
        getPrefs().putLong("interstitial_display_time", interMs)
    }

    /**
     * Starts loading a rewarded ad unless one is already loading.
     */
    fun loadAd() {
        if (loading) return
        // Clears loadPending and any queued retry before asking the bridge; bridge errors are
        // ignored.
        cancelPendingLoad(releasePending = true)
        try { AdBridgeInstance.bridge()?.loadRewardAd(instanceId) } catch (_: Throwable) {}
    }

    fun cancelPendingLoad(releasePending: Boolean) {
        if (releasePending) {
            loadPending = false
        }
        AdScheduler.removeCallbacks(ThreadType.Main, retryTask)
    }

    companion object {
        /**
         * Callable without a handler instance; a null bridge or a throwing call gives false.
         */
        @JvmStatic
        fun isRewardReady(): Boolean = try { AdBridgeInstance.bridge()?.isRewardReady() == true } catch (_: Throwable) { false }
    }
}
