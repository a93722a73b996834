/*
 * Adapts AppLovin MAX banner, interstitial and rewarded ads to the AdBridge interface. Each ad
 * kind lives in a wrapper that a create method builds on demand. A destroy method tears the
 * wrapper down and nulls it, so the next create builds a fresh one. Ad events go to the shared
 * AdEventListener, RewardedAdListener and BannerAdListener objects, whose soft-referenced listener
 * lists are changed only under each list's own lock. The first load of an interstitial or rewarded
 * ad goes through a DTBAdRequest, tracked by flags on interstitialState, and later loads call
 * loadAd directly. init must run before any load, because the load paths read slot ids from
 * interstitialState.config.
 */
package ads

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import androidx.lifecycle.Lifecycle
import app.library.version.RewardLoadCallback
import app.screen.ScreenSize
import app.startup2.ConfigInitializer
import app.util.ViewUtils
import bridge.AdBridge
import bridge.AdConfig
import bridge.BannerListener
import bridge.InterstitialListener
import bridge.RewardedListener
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import headers.FutureHolder
import java.lang.ref.SoftReference
import network.AdNetworkInfoHolder
import scheduler.AdScheduler
import scheduler.ThreadType
import sdk.SdkInitializer

class MaxAdProvider : AdBridge() {

    companion object {

        /**
         * Runs r at once when the caller is already on the main looper. Otherwise it posts r to
         * the main thread with zero delay. A thread with no looper, where myLooper is null, takes
         * the posting path.
         */
        fun runOnMainThread(r: Runnable) {
            val main = Looper.myLooper()
            if (main != null && main == Looper.getMainLooper()) {
                r.run()
            } else {
                AdScheduler.postDelay(ThreadType.Main, r, 0)
            }
        }
    }

    /**
     * Each holds the current ad of one kind. Null means it has not been built yet or was
     * destroyed.
     */
    var bannerWrapper: BannerConfig? = null
    var interstitialWrapper: FullscreenConfig? = null
    var rewardWrapper: FullscreenConfig? = null

    /**
     * The ready flag records that the interstitial's first (bid) load has started. The initialized
     * flag records the same for the rewarded ad.
     */
    var interstitialState = ConfigInitializer()
    var sdkInitializer = SdkInitializer()

    /**
     * Returns the cached banner, rebuilding it if the cached one was marked destroyed. Returns
     * null when no live activity exists, because MaxAdView is built from an activity.
     */
    fun createBanner(): BannerConfig? {
        if (bannerWrapper?.destroyed == true) {
            destroyBanner()
            bannerWrapper = null
        }
        if (bannerWrapper == null) {
            val act = ViewUtils.currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
            if (act != null) {
                val bannerSize = if (ScreenSize.isTablet) MaxAdFormat.LEADER else MaxAdFormat.BANNER

                // Converts pixels to dp with rounding. For example, 1080 px at scale 2.625 gives
                // 411.43 + 0.5, which becomes 411 dp.
                val dpScreenWidth =
                    (ScreenSize.screenWidth / ScreenSize.scaleFactor + 0.5f).toInt()
                val ad = MaxAdView(
                    getConfig().bannerAdUnitId,
                    bannerSize,
                    act
                )
                // The adaptive height comes back in dp and is converted back to pixels with the
                // same rounding.
                val height =
                    (bannerSize.getAdaptiveSize(dpScreenWidth, act).height * ScreenSize.scaleFactor + 0.5f).toInt()
                ad.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, height
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                ad.setExtraParameter("adaptive_banner", "true")
                ad.setLocalExtraParameter("adaptive_banner_width", dpScreenWidth)
                ad.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                // Refresh stays off until showBanner attaches the view and starts it.
                ad.stopAutoRefresh()
                ad.setBackgroundColor(Color.WHITE)
                ad.setListener(BannerAdListener)
                ad.setRevenueListener(BannerAdListener)
                val b = BannerConfig().apply {
                    adView = ad
                }
                // clickListener is held on the shared BannerAdListener, so each newly built banner
                // replaces the previous banner's hook. Only the latest wrapper gets its clicked
                // flag set.
                BannerAdListener.clickListener = object : BannerAdListener.ClickListener {
                    override fun onAdClicked(ad: MaxAd) {
                        b.clicked = true
                    }

                }
                bannerWrapper = b
            }
        }
        return bannerWrapper
    }

    /**
     * Builds the wrapper once. Clearing ready makes the next loadInterstitial issue a new bid
     * request for this new ad.
     */
    fun createInterstitial(): FullscreenConfig? {
        if (interstitialWrapper == null) {
            interstitialState.ready = false
            interstitialWrapper = FullscreenConfig().apply {
                adListener = MaxInterstitialAd(
                    getConfig().interstitialAdUnitId,
                    ViewUtils.appContext
                ).apply {
                    setListener(AdEventListener)
                    setRevenueListener(AdEventListener)
                }
            }
        }
        return interstitialWrapper
    }

    /**
     * Adds the listener only if no stored reference already points to an equal listener. It locks
     * the same list as removeInterstitialListener.
     */
    override fun addInterstitialListener(listener: InterstitialListener) {
        synchronized(AdEventListener.listeners) {
            if (!AdEventListener.listeners.any {
                    it.get() == listener
                }) {
                AdEventListener.listeners += SoftReference(listener)
            }
        }
    }

    override fun addRewardAdListener(listener: RewardedListener) {
        synchronized(RewardedAdListener.listeners) {
            if (!RewardedAdListener.listeners.any {
                    it.get() == listener
                }) {
                RewardedAdListener.listeners += SoftReference(listener)
            }
        }
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(AdLifecycleObserver(this, 0))
    }

    /**
     * Marks the wrapper destroyed, so code still holding the old wrapper skips loading it.
     * Callbacks are detached before the MAX ad is destroyed. Every registered interstitial
     * listener is dropped, and clearing ready restarts the bid path on the next load.
     */
    fun destroyInterstitial() {
        interstitialWrapper?.apply {
            destroyed = true
            (adListener as MaxInterstitialAd?)?.let {
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            adListener = null
            AdEventListener.listeners.clear()
        }
        interstitialWrapper = null
        interstitialState.ready = false
    }

    /**
     * Same teardown as for the interstitial, but it clears the initialized flag and empties
     * RewardedAdListener's list.
     */
    fun destroyReward() {
        rewardWrapper?.apply {
            destroyed = true
            (adListener as MaxRewardedAd?)?.let {
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            adListener = null
            RewardedAdListener.listeners.clear()
        }
        rewardWrapper = null
        interstitialState.initialized = false
    }

    /**
     * Only detaches the view from its parent. The ad stays cached, so showBanner can reattach it.
     */
    override fun hideBanner() {
        bannerWrapper?.adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    /**
     * Full teardown: it also clears the display and click hooks on the shared BannerAdListener, so
     * no stale banner receives them.
     */
    fun destroyBanner() {
        bannerWrapper?.apply {
            destroyed = true
            adView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            adView = null
            visible = false
            BannerAdListener.displayListener = null
            BannerAdListener.clickListener = null
        }
        bannerWrapper = null
    }

    /**
     * initialized is reset even when no live activity is found. In that case rewardWrapper stays
     * null and the call returns null.
     */
    fun createRewardAd(): FullscreenConfig? {
        if (rewardWrapper == null) {
            interstitialState.initialized = false
            rewardWrapper = ViewUtils.currentActivity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.run {
                FullscreenConfig().apply {
                    adListener = MaxRewardedAd
                        .getInstance(
                            getConfig().rewardAdUnitId, this@run
                        )
                        .apply {
                            setListener(RewardedAdListener)
                            setRevenueListener(RewardedAdListener)
                        }
                }
            }
        }
        return rewardWrapper
    }

    /**
     * Order: base setup first, then the state whose config the load paths read, then SDK setup,
     * then the stored context that setUserIdentifier uses.
     */
    override fun init(context: Context, config: AdConfig) {
        super.init(context, config)
        interstitialState.init(context, config)
        sdkInitializer.init(context, config)
        setContext(context)
    }

    /**
     * Asking about readiness builds the wrapper as a side effect. It returns false when there is
     * no wrapper or no ad inside it.
     */
    override fun isInterstitialReady(): Boolean {
        return createInterstitial()?.let { interstitial ->
            (interstitial.adListener as MaxInterstitialAd?)?.let { it.isReady }
        } ?: false
    }

    override fun isRewardReady(): Boolean {
        return createRewardAd()?.let { rewarded ->
            (rewarded.adListener as MaxRewardedAd?)?.isReady
        } ?: false
    }

    /**
     * The timeout is stored on AdEventListener before any load starts. The first call after a
     * wrapper is built takes the else branch once, and every later call loads directly unless the
     * wrapper was destroyed.
     */
    override fun loadInterstitial(loadTimeout: Int) {
        AdEventListener.loadThreshold = loadTimeout
        val itl = createInterstitial()
        itl?.let { interstitial ->
            if (interstitialState.ready) {
                if (!interstitial.destroyed) {
                    (interstitial.adListener as MaxInterstitialAd?)?.loadAd()
                }
            } else {
                // The first load goes through an Amazon bid request instead of loading directly.
                interstitialState.ready = true
                // Requests a 320x480 video slot using the interstitial slot id from the config,
                // and passes the wrapper to FutureHolder as the request's callback.
                val loader = DTBAdNetworkInfo(AdNetworkInfoHolder.MAX)
                val loaderRequest = DTBAdRequest(ViewUtils.appContext, loader)
                loaderRequest.setSizes(
                    DTBAdSize.DTBVideo(
                        320,
                        480,
                        interstitialState.config.interstitialSlotId
                    )
                )
                loaderRequest.loadAd(FutureHolder(interstitial))
            }
        }
    }

    /**
     * Mirrors loadInterstitial, but keys on the initialized flag, stores the timeout as
     * preloadTimeout, and uses the reward slot id.
     */
    override fun loadRewardAd(loadTimeout: Int) {
        RewardedAdListener.preloadTimeout = loadTimeout
        val rwd = createRewardAd()
        rwd?.let {
            if (interstitialState.initialized) {
                if (!rwd.destroyed) {
                    (rwd.adListener as MaxRewardedAd?)?.loadAd()
                }
            } else {
                interstitialState.initialized = true
                val loader = DTBAdNetworkInfo(AdNetworkInfoHolder.MAX)
                val loaderRequest = DTBAdRequest(ViewUtils.appContext, loader)
                loaderRequest.setSizes(
                    DTBAdSize.DTBVideo(
                        320,
                        480,
                        interstitialState.config.rewardSlotId
                    )
                )
                loaderRequest.loadAd(RewardLoadCallback(rwd, 17))
            }
        }
    }

    /**
     * Removes only the first matching reference. Breaking right after remove stops the loop before
     * the iterator would touch the changed list.
     */
    override fun removeInterstitialListener(listener: InterstitialListener) {
        synchronized(AdEventListener.listeners) {
            for (reference in AdEventListener.listeners) {
                if (reference.get() == listener) {
                    AdEventListener.listeners.remove(reference)
                    break
                }
            }
        }
    }

    override fun removeRewardAdListener(listener: RewardedListener) {
        synchronized(RewardedAdListener.listeners) {
            for (reference in RewardedAdListener.listeners) {
                if (reference.get() == listener) {
                    RewardedAdListener.listeners.remove(reference)
                    break
                }
            }
        }
    }

    /**
     * Does nothing until init has set a context.
     */
    override fun setUserIdentifier(userIdentifier: String) {
        context?.let {
            AppLovinSdk.getInstance(it).userIdentifier = userIdentifier
        }
    }

    /**
     * The whole flow runs on the main thread because it touches views. The banner is detached from
     * any old parent first, since a View can have only one parent. The height reported is the
     * container's layout height, not the banner's computed height.
     */
    override fun showBanner(bannerContainer: FrameLayout, listener: BannerListener) {
        runOnMainThread {
            val banner = createBanner()
            if (banner == null) {
                listener.onLoadFail()
            } else {
                banner.adView?.let {
                    if (it.parent != null) {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                    bannerContainer.addView(it)
                    it.startAutoRefresh()
                }

                listener.onLoadComplete(
                    bannerContainer.layoutParams.height
                )
            }
        }
    }

    /**
     * Returns false without a live activity. When the ad is not ready, it starts a load using the
     * show timeout as the load timeout and returns false. True means showAd was called, not that
     * the ad appeared.
     */
    override fun showInterstitial(showTimeout: Int): Boolean {
        val act = ViewUtils.currentActivity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        } ?: return false

        AdEventListener.showThreshold = showTimeout
        val itl = createInterstitial()
        return itl?.run {
            if (isInterstitialReady()) {
                (adListener as MaxInterstitialAd?)?.showAd(act)
                true
            } else {
                loadInterstitial(showTimeout)
                false
            }
        } ?: false
    }

    override fun showMediationDebugger(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /**
     * Same flow as showInterstitial for the rewarded ad, with the timeout stored on
     * RewardedAdListener.
     */
    override fun showRewardAd(showTimeout: Int): Boolean {
        val act = ViewUtils.currentActivity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        } ?: return false
        RewardedAdListener.showTimeout = showTimeout
        val rwd = createRewardAd()
        return rwd?.run {
            if (isRewardReady()) {
                (adListener as MaxRewardedAd?)?.showAd(act)
                true
            } else {
                loadRewardAd(showTimeout)
                false
            }
        } ?: false
    }

    override fun updateBannerBackground(backgroundColor: Int) {
        // A value of 0 is ignored, so fully transparent black can never be applied through this
        // method.
        if (backgroundColor == 0) return

        runOnMainThread {
            bannerWrapper?.adView?.apply {
                setBackgroundColor(backgroundColor)
                invalidate()
            }
        }
    }
}
