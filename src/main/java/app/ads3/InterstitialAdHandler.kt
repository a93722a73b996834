/*
 * Decides whether an interstitial ad may be shown, shows it through the bridge, and records
 * display and close times. showAd passes only if the open count is above the newbie level or
 * enough time has passed since install. It then needs the interstitial wait time since the last
 * display or close, and no rewarded ad in the last 90 seconds; both times sit in shared AdCounter
 * fields, filled from prefs on first use. A ready ad is shown; otherwise a load starts at once.
 * requestLoad queues a delayed retryTask instead, which loadNow cancels. The callbacks, filtered
 * by instanceId, log events and start the next load after a close.
 */
package app.ads3

import bridge.AdBridgeInstance
import bridge.InterstitialListener as InterstitialAdCallback
import app.adid.idCounter
import app.support.ads.AdUtils
import app.ads3.AdCounter.getPrefs
import app.ads3.AdCounter.lastBannerTime
import app.ads3.AdCounter.lastRewardTime
import app.analytics2.AdRevenueStats
import remoteconfig.RemoteConfig
import scheduler.AdScheduler
import scheduler.ThreadType
import appinfo.AppInfo
import melneTro.PuzzleStats

import android.os.Bundle
import kotlin.math.abs

/**
 * Lifecycle handler for interstitial ads.
 */
class InterstitialAdHandler : InterstitialAdCallback {

    /**
     * Each handler takes the next idCounter value; bridge calls and callbacks carry it so
     * isInstance can drop events meant for other handlers.
     */
    @JvmField val instanceId: Int = idCounter++
    @Volatile @JvmField var shown = false
    @JvmField var scene: String? = null
    @JvmField var listener: AdUtils? = null
    @Volatile @JvmField var loading = false
    @JvmField var loadPending = false
    @JvmField var displayStartTime = 0L
    /**
     * Kept in one field so cancelPendingLoad can remove the same Runnable that requestLoad posted;
     * once isDestroyed is set it does nothing.
     */
    @JvmField val retryTask = Runnable { if (!isDestroyed) loadNow() }
    @Volatile @JvmField var isDestroyed = false

    /**
     * Returns early if an ad is ready or the handler is destroyed; otherwise sets loadPending and,
     * unless a load is running and force is false, removes any queued retryTask and posts it again
     * with a 2000 delay.
     */
    fun requestLoad(force: Boolean) {
        // A null bridge or a throwing call counts as not ready.
        val ready = try { AdBridgeInstance.bridge()?.isInterstitialReady() == true } catch (_: Throwable) { false }
        if (ready) {
            return
        }

        if (isDestroyed) return

        loadPending = true
        if (loading && !force) {
            return
        }
        // releasePending is false so loadPending stays true while the retry waits.
        cancelPendingLoad(releasePending = false)
        AdScheduler.postDelay(ThreadType.Main, retryTask, 2000)
    }

    fun isInstance(id: Int): Boolean = instanceId == id

    fun showAd(newScene: String) {
        val openCount = PuzzleStats.getOpenCount()
        val startTsMs = AppInfo.installInfo().installTime
        // abs keeps the gap positive if the clock moved behind the install time.
        val elapsedSinceFirstSessionMs = abs(System.currentTimeMillis() - startTsMs)

        val meetsOpenCountThreshold = openCount > RemoteConfig.interstitialAdNewbieLevel
        val meetsMinInterval = elapsedSinceFirstSessionMs >= RemoteConfig.interstitialAdNewbieTime * 1000L

        // Either condition is enough: more opens than the newbie level, or, for example, a
        // newbie time of 30 means 30000 ms since install.
        if (!(meetsOpenCountThreshold || meetsMinInterval)) return

        val nowMs = System.currentTimeMillis()
        // -1 means the time has not been read yet; prefs default to 0, which makes the gap the
        // whole clock value, so the wait check passes.
        if (lastBannerTime == -1L) {
            lastBannerTime = getPrefs().getLong("interstitial_display_time", 0L)
        }
        val timeSinceLastDisplayMs = abs(nowMs - lastBannerTime)
        // The wait time is in seconds; 45 means 45000 ms since the last interstitial display or
        // close.
        val sufficientCooldownSinceLastDisplay = timeSinceLastDisplayMs >= RemoteConfig.interstitialAdWaitTime * 1000L

        if (!sufficientCooldownSinceLastDisplay) return

        if (lastRewardTime == -1L) {
            lastRewardTime = getPrefs().getLong("reward_ad_display_time", 0L)
        }
        // A stored 0 means no rewarded ad was recorded, so this check is skipped; a reward 60 s
        // ago blocks the show, one 95 s ago does not.
        val lastRewardMs = lastRewardTime
        // No interstitial within 90 seconds of a rewarded ad.
        val suppressRewardPrompt = lastRewardMs > 0 &&
            abs(System.currentTimeMillis() - lastRewardMs) < 90000

        if (suppressRewardPrompt) return

        // Stored before showing so onDisplayed and onFinished log against this scene.
        scene = newScene
        val ready = try { AdBridgeInstance.bridge()?.isInterstitialReady() == true } catch (_: Throwable) { false }
        if (ready) {
            // shown is set before the show call, and is cleared again if the show call
            // throws.
            shown = true
            try { AdBridgeInstance.bridge()?.showInterstitial(instanceId) } catch (_: Throwable) { shown = false }
            val bundle = Bundle()
            bundle.putString("status", "yes")
            bundle.putString("cause_analysis", newScene)
            analytics.logEvent("interstitial_ad_activate", bundle)
        } else {
            // loadNow clears loadPending and any queued retry before the request is logged with
            // status none.
            loadNow()
            val bundle = Bundle()
            bundle.putString("status", "none")
            bundle.putString("cause_analysis", newScene)
            analytics.logEvent("interstitial_ad_activate", bundle)
        }
    }

    /**
     * Ignores other instances; otherwise restarts the interstitial wait from now, in memory and in
     * prefs, and tags revenue stats with this ad.
     */
    override fun onDisplayed(id: Int, extras: Bundle) {
        if (!isInstance(id)) return
        shown = true
        // The interstitial cooldown counts from this display.
        val nowMs = System.currentTimeMillis()
        displayStartTime = nowMs
        lastBannerTime = nowMs
        getPrefs().putLong("interstitial_display_time", nowMs)
        val adNet = extras.getString("net_name")
        scene?.let {
            val params = Bundle()
            params.putString("cause_analysis", it)
            params.putString("ad_platform", adNet ?: "")
            analytics.logEvent("interstitial_ad_display", params)
        }

        // An absent ad_uid is stored as an empty string.
        AdRevenueStats.adId = extras.getString("ad_uid") ?: ""
        AdRevenueStats.adType = "INTER"
        listener?.onResume()
    }

    /**
     * For this instance, logs how long the ad was up, notifies the listener and loads the next ad;
     * the close time is recorded for any id.
     */
    override fun onFinished(id: Int, extras: Bundle) {
        if (isInstance(id)) {
            shown = false

            // With no recorded start, the duration is 0 instead of the whole clock value.
            if (displayStartTime <= 0L) {
                displayStartTime = System.currentTimeMillis()
            }
            val durationMs = abs(System.currentTimeMillis() - displayStartTime)
            val adNet = extras.getString("net_name")
            val roundedMs = durationMs.coerceAtLeast(0L)
            scene?.let {
                val params = Bundle()
                params.putString("cause_analysis", it)
                params.putLong("time", roundedMs.coerceAtLeast(0L))
                params.putString("ad_platform", adNet ?: "")
                analytics.logEvent("interstitial_ad_finish", params)
            }

            listener?.render()

            // Start loading the next ad.
            loadNow()
        }
        // The close time also counts as the last interstitial display time.
        val nowMs = System.currentTimeMillis()
        // Runs outside the instance check, so a close reported for another handler also restarts
        // the wait.
        lastBannerTime = nowMs
        getPrefs().putLong("interstitial_display_time", nowMs)
    }

    /**
     * Does nothing once destroyed; errors from the bridge are swallowed.
     */
    fun loadNow() {
        if (isDestroyed) return
        cancelPendingLoad(releasePending = true)
        try { AdBridgeInstance.bridge()?.loadInterstitial(instanceId) } catch (_: Throwable) {}
    }

    /**
     * Always removes a queued retryTask; loadPending is cleared only when releasePending is true.
     */
    fun cancelPendingLoad(releasePending: Boolean) {
        if (releasePending) {
            loadPending = false
        }
        AdScheduler.removeCallbacks(ThreadType.Main, retryTask)
    }
}
