/*
 * One observer class plays three roles, chosen by kind. Kind 0 watches the app lifecycle. On
 * create it builds an interstitial and a rewarded handler, attaches kind 1 and kind 2 observers
 * for them to the same Lifecycle, publishes both on AdManager, and schedules registerCallback. Its
 * pause and resume record the time the app was left and may show an interstitial on return. Kind 1
 * and other kinds register their handler as a bridge listener on create and unregister it on
 * destroy, and gate loading across pause and resume.
 */
package app.ads3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import bridge.AdBridgeInstance
import remoteconfig.RemoteConfig
import scheduler.AdScheduler
import scheduler.ThreadType

// ─────────────────────────────────────────────────────────────────────────────
//  LIFECYCLE OBSERVER
// ─────────────────────────────────────────────────────────────────────────────

// kind 0: app lifecycle (target is a Lifecycle or null),
// kind 1: InterstitialAdHandler, any other kind: RewardedAdHandler.
class AdLifecycleObserver(@JvmField val target: Any?, @JvmField val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val interstitial = InterstitialAdHandler()
                // A null target skips attaching the child observers, but both handlers are still
                // published on AdManager.
                val lifecycle = target as Lifecycle?
                lifecycle?.addObserver(AdLifecycleObserver(interstitial, 1))
                AdManager.interstitialHandler = interstitial
                val rewarded = RewardedAdHandler()
                lifecycle?.addObserver(AdLifecycleObserver(rewarded, 2))
                AdManager.rewardedHandler = rewarded
                // registerCallback runs on the main thread after one second, and it may set
                // AdManager.resumeAdsEnabled to false.
                AdScheduler.postDelay(ThreadType.Main, ::registerCallback, 1000L)
                // -1 means no pause is recorded, and onResume only acts on values above zero.
                AdManager.lastPauseTime = -1L
            }

            1 -> {
                val helper = target as InterstitialAdHandler
                helper.isDestroyed = false
                // Bridge failures are swallowed, so the handler may stay unregistered while the
                // lifecycle continues.
                try {
                    AdBridgeInstance.getBridge()?.addInterstitialListener(helper)
                } catch (e: Throwable) {
                }
            }

            else -> {
                val helper = target as RewardedAdHandler
                helper.isDestroyed = false
                try {
                    AdBridgeInstance.getBridge()?.addRewardAdListener(helper)
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                AdManager.lastPauseTime = -1L
                AdManager.interstitialHandler = null
                AdManager.rewardedHandler = null
            }

            1 -> {
                val helper = target as InterstitialAdHandler
                helper.isDestroyed = true
                // Destroy passes releasePending = true, while pause passes false so that onResume
                // can still see loadPending.
                helper.cancelPendingLoad(releasePending = true)
                try {
                    AdBridgeInstance.getBridge()?.removeInterstitialListener(helper)
                } catch (e: Throwable) {
                }
            }

            else -> {
                val helper = target as RewardedAdHandler
                helper.isDestroyed = true
                helper.cancelPendingLoad(releasePending = true)
                try {
                    AdBridgeInstance.getBridge()?.removeRewardAdListener(helper)
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // With a wait time of 30, the threshold is 30000 ms, so a pause at t followed by a
                // resume at t + 45000 shows the ad. Math.abs also counts a backward clock jump as
                // elapsed time.
                if (AdManager.resumeAdsEnabled && AdManager.lastPauseTime > 0L &&
                    Math.abs(System.currentTimeMillis() - AdManager.lastPauseTime) >= RemoteConfig.interstitialAdResumeWaitTime * 1000L
                ) {
                    AdManager.currentInterstitial()?.showAd("resume_paint")
                }
                // The timestamp is cleared on every resume, so a later resume without a new pause
                // shows nothing.
                AdManager.lastPauseTime = -1L
            }

            1 -> {
                val helper = target as InterstitialAdHandler
                // loading is true only between pause and resume, and a load deferred during that
                // window is requested here.
                helper.loading = false
                if (helper.loadPending) helper.requestLoad(force = false)
            }

            else -> {
                val helper = target as RewardedAdHandler
                // retryAfterFail is cleared on resume and set on pause, mirroring the
                // interstitial's loading flag.
                helper.retryAfterFail = false
                if (helper.loadPending) helper.requestLoad(force = false)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // No pause time is recorded while an interstitial or rewarded ad is showing.
                val interstitial = AdManager.currentInterstitial()
                AdManager.lastPauseTime = if (interstitial == null || !interstitial.shown) {
                    val rewarded = AdManager.currentRewarded()
                    if (rewarded == null || !rewarded.shown) {
                        System.currentTimeMillis()
                    } else {
                        -1L
                    }
                } else {
                    -1L
                }
            }

            1 -> {
                (target as InterstitialAdHandler).loading = true
                // target is smart-cast after the previous line's cast, so it needs no second cast.
                target.cancelPendingLoad(releasePending = false)
            }

            else -> {
                (target as RewardedAdHandler).apply {
                    retryAfterFail = true
                    cancelPendingLoad(releasePending = false)
                }
            }
        }
    }
}
