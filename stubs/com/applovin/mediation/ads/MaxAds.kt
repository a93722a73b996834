// Stand-in for the AppLovin MAX ad objects (com.applovin:applovin-sdk): every load reports
// no fill to the listener on the main thread, so nothing is ever ready or shown.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxRewardedAdListener

private object NoFill : MaxError {
    override val message = "No Fill"
}

/** A banner that never loads: nothing asks it to, and refresh only repeats a fill. */
class MaxAdView(adUnitId: String, format: MaxAdFormat, context: Context) : FrameLayout(context) {
    fun setListener(listener: MaxAdViewAdListener?) {}
    fun setRevenueListener(listener: MaxAdRevenueListener?) {}
    fun setExtraParameter(key: String, value: String?) {}
    fun setLocalExtraParameter(key: String, value: Any?) {}
    fun startAutoRefresh() {}
    fun stopAutoRefresh() {}
    fun destroy() {}
}

abstract class MaxFullscreenAd(private val adUnitId: String) : MaxFullscreenAdImpl.a {
    protected var callback: MaxAdListener? = null
    val isReady: Boolean get() = false

    fun setRevenueListener(listener: MaxAdRevenueListener?) {}
    fun loadAd() { Handler(Looper.getMainLooper()).post { callback?.onAdLoadFailed(adUnitId, NoFill) } }
    /** Nothing was loaded, so there is nothing to show. */
    fun showAd(activity: Activity) {}
    fun destroy() { callback = null }
}

class MaxInterstitialAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId) {
    fun setListener(listener: MaxAdListener?) { callback = listener }
}

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId) {
    fun setListener(listener: MaxRewardedAdListener?) { callback = listener }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) =
            synchronized(instances) { instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) } }
    }
}
