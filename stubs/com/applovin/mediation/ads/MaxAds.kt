// Stand-in for the AppLovin MAX ad objects (com.applovin:applovin-sdk): a load reports no fill to
// the listener on the main thread unless a test filled the unit; only a filled unit is ready and shows.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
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
    var callback: MaxAdListener? = null
        protected set
    /** The ad a test's own call fills this unit with; none otherwise. */
    var fill: MaxAd? = null
    val isReady: Boolean get() = fill != null

    fun setRevenueListener(listener: MaxAdRevenueListener?) {}
    fun setLocalExtraParameter(key: String, value: Any?) {}
    fun loadAd() { Handler(Looper.getMainLooper()).post { fill?.let { callback?.onAdLoaded(it) } ?: callback?.onAdLoadFailed(adUnitId, NoFill) } }
    /** Shows the filled ad; the user closing it is left to the caller. */
    fun showAd(activity: Activity) { fill?.let { callback?.onAdDisplayed(it) } }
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
