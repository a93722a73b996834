package bridge

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.util.ViewUtils

/** Ad-unit ids, SDK key, privacy links and Amazon ids of the ad provider. */
class AdConfig(
    val maxSdkKey: String = "", val bannerAdUnitId: String = "", val interstitialAdUnitId: String = "",
    val rewardAdUnitId: String = "", val amazonAppId: String = "", val interstitialSlotId: String = "",
    val rewardSlotId: String = "", val privacyPolicyUrl: String = "", val termsOfServiceUrl: String = "",
)

interface BannerListener {
    fun onLoadComplete(height: Int)
    fun onLoadFail()
}

/** Full-screen callbacks by handler id; extras carry net_name and ad_uid. */
interface InterstitialListener {
    fun onDisplayed(id: Int, extras: Bundle)
    fun onFinished(id: Int, extras: Bundle)
}

interface RewardedListener {
    fun onDisplayed(id: Int, extras: Bundle)
}

/** The app's ad API; a provider overrides what it offers, the rest does nothing. */
open class AdBridge {
    private var ctx: Context? = null
    val context get() = ctx
    lateinit var config: AdConfig

    @JvmName("requireConfig")
    fun getConfig() = config
    fun setContext(context: Context) { ctx = context }
    open fun init(context: Context, config: AdConfig) { this.config = config }
    open fun attachLifecycle(lifecycle: Lifecycle) {}
    open fun addInterstitialListener(listener: InterstitialListener) {}
    open fun removeInterstitialListener(listener: InterstitialListener) {}
    open fun addRewardAdListener(listener: RewardedListener) {}
    open fun removeRewardAdListener(listener: RewardedListener) {}
    open fun isInterstitialReady() = false
    open fun isRewardReady() = false
    open fun loadInterstitial(loadTimeout: Int) {}
    open fun loadRewardAd(loadTimeout: Int) {}
    open fun showInterstitial(showTimeout: Int) = false
    open fun showRewardAd(showTimeout: Int) = false
    open fun showBanner(bannerContainer: FrameLayout, listener: BannerListener) = listener.onLoadFail()
    open fun hideBanner() {}
    open fun updateBannerBackground(backgroundColor: Int) {}
    open fun setUserIdentifier(userIdentifier: String) {}
    open fun showMediationDebugger(context: Context) {}
}

/** The ad module (ads.MaxAdProvider), loaded by name like the app's other modules; null without it. */
object AdBridgeInstance {
    private val instance: AdBridge? by lazy {
        try {
            (Class.forName("ads.MaxAdProvider").getDeclaredConstructor().newInstance() as AdBridge)
                .apply { init(ViewUtils.appContext, AdConfig()) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getBridge() = instance

    fun bridge() = instance
}
