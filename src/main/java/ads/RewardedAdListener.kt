/*
 * Acts as one shared MAX rewarded-ad listener and fans every callback out to each holder in
 * listeners whose soft reference is still set. Each holder is cast to RewardedAdManager, and
 * isInstance gates most state changes and events. Click, display, revenue and reward callbacks
 * pass showTimeout to isInstance, while load callbacks pass preloadTimeout. All iteration holds
 * the listeners lock, so code that adds to the list while callbacks run should take the same lock
 * to avoid ConcurrentModificationException.
 */
package ads

import bridge.RewardedListener as RewardedAdHolder
import app.ads3.AdCounter
import app.ads3.RewardedAdHandler as RewardedAdManager
import analytics.logEvent
import app.analytics2.AdRevenueStats
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.facebook.appevents.iLIIL1IiL1i
import android.os.Bundle
import java.lang.ref.SoftReference

object RewardedAdListener : MaxRewardedAdListener, MaxAdRevenueListener {
    /**
     * Soft references let the garbage collector reclaim holders. Cleared entries are skipped by
     * every callback but never removed here.
     */
    @JvmField
    val listeners = ArrayList<SoftReference<RewardedAdHolder>>()
    /**
     * Passed unchanged to isInstance in click, display-failure, display, hide, revenue and reward
     * callbacks.
     */
    @JvmField
    var showTimeout = 10000
    /**
     * Passed unchanged to isInstance only in onAdLoaded and onAdLoadFailed.
     */
    @JvmField
    var preloadTimeout = 10000

    override fun onAdClicked(ad: MaxAd) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    iLIIL1IiL1i.iIl11IIllIli(ad)
                    val manager = rewardedAdHolder as RewardedAdManager
                    // A press event is logged only when isInstance passes and scene is non-null,
                    // with scene as cause_analysis.
                    if (manager.isInstance(showTimeout)) {
                        manager.scene?.let { cause ->
                            val bundle = Bundle()
                            bundle.putString("cause_analysis", cause)
                            logEvent("rewarded_ad_press", bundle)
                        }
                    }
                }
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    iLIIL1IiL1i.iIiLlilIi(ad, error)
                    val manager = rewardedAdHolder as RewardedAdManager
                    if (manager.isInstance(showTimeout)) {
                        // A display failure resets shown and immediately requests a new load with
                        // false.
                        manager.shown = false
                        manager.requestLoad(false)
                    }
                }
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    val map = iLIIL1IiL1i.iIl11IIllIli(ad)
                    (rewardedAdHolder as RewardedAdManager).onDisplayed(showTimeout, map)
                }
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    iLIIL1IiL1i.iIl11IIllIli(ad)
                    val manager = rewardedAdHolder as RewardedAdManager
                    if (manager.isInstance(showTimeout)) {
                        manager.shown = false
                        // isDestroyed is set in onUserRewarded. When a reward came before the
                        // hide, MelneTro1l1ll runs once, and the flag is cleared right after so
                        // the next hide starts fresh. Moving the reset above this check would skip
                        // that call.
                        if (manager.isDestroyed) {
                            manager.listener?.MelneTro1l1ll()
                        }
                        manager.isDestroyed = false
                        manager.listener?.IiIIL11IIlL1l()
                        manager.loadAd()
                    }
                    // Both display timestamps are refreshed after a rewarded ad closes
                    val rewardTime = System.currentTimeMillis()
                    AdCounter.lastRewardTime = rewardTime
                    AdCounter.getPrefs().putLong("reward_ad_display_time", rewardTime)
                    val interstitialTime = System.currentTimeMillis()
                    AdCounter.lastBannerTime = interstitialTime
                    AdCounter.getPrefs().putLong("interstitial_display_time", interstitialTime)
                }
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    iLIIL1IiL1i.iIiLlilIi(null, error)
                    val manager = rewardedAdHolder as RewardedAdManager
                    if (manager.isInstance(preloadTimeout)) {
                        manager.shown = false
                        // A failed preload logs status "false", then reloads with false, just like
                        // a display failure.
                        val bundle = Bundle()
                        bundle.putString("status", "false")
                        logEvent("rewarded_ad_preload", bundle)
                        manager.requestLoad(false)
                    }
                }
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    iLIIL1IiL1i.iIl11IIllIli(ad)
                    val manager = rewardedAdHolder as RewardedAdManager
                    if (manager.isInstance(preloadTimeout)) {
                        val bundle = Bundle()
                        bundle.putString("status", "true")
                        logEvent("rewarded_ad_preload", bundle)
                    }
                    // Unlike the preload event, the pending-load cancel runs for every live
                    // holder, even when isInstance fails.
                    manager.cancelPendingLoad(true)
                }
            }
        }
        ad.networkName
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    val map = iLIIL1IiL1i.iIl11IIllIli(ad)
                    // Each holder passing isInstance triggers onRewardAdShown and a REWARDED
                    // revenue report, so two passing holders would count the same ad twice.
                    if ((rewardedAdHolder as RewardedAdManager).isInstance(showTimeout)) {
                        AdCounter.onRewardAdShown()
                        AdRevenueStats.reportAdRevenue(map, "REWARDED")
                    }
                }
            }
        }
        ad.revenue
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        val bundle = iLIIL1IiL1i.iIl11IIllIli(ad)
        bundle.putString("label", reward.label)
        bundle.putInt("amount", reward.amount)
        synchronized(listeners) {
            for (reference in listeners) {
                reference.get()?.let { rewardedAdHolder ->
                    val manager = rewardedAdHolder as RewardedAdManager
                    if (manager.isInstance(showTimeout)) {
                        // onAdHidden later checks this flag to decide whether to call
                        // MelneTro1l1ll before clearing it.
                        manager.isDestroyed = true
                        // The receive event is logged only when scene is non-null.
                        manager.scene?.let { cause ->
                            val causeBundle = Bundle()
                            causeBundle.putString("cause_analysis", cause)
                            logEvent("rewarded_ad_receive", causeBundle)
                        }
                    }
                }
            }
        }
        reward.amount
    }
}
