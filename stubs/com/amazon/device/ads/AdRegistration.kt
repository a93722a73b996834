// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk): registration is accepted,
// every bid request fails with no fill, and no metrics feature is switched on remotely.
package com.amazon.device.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import network.AdNetworkInfoHolder

enum class MRAIDPolicy { CUSTOM }

/**
 * Here getInstance ignores appKey and context and returns this object; the SDK keeps the key and
 * starts its setup there.
 */
object AdRegistration {
    /** The MRAID settings only shape ad rendering, and no ad renders. */
    @JvmStatic
    fun getInstance(appKey: String, context: Context) = this
    @JvmStatic
    fun setMRAIDSupportedVersions(versions: Array<String>) {}
    @JvmStatic
    fun setMRAIDPolicy(policy: MRAIDPolicy) {}
}

open class DTBAdNetworkInfo(val network: AdNetworkInfoHolder)

open class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    class DTBVideo(width: Int, height: Int, slotUUID: String) : DTBAdSize(width, height, slotUUID)
}

class AdError internal constructor(val message: String)

class DTBAdResponse private constructor()

interface DTBAdCallback {
    fun onFailure(adError: AdError)
    fun onSuccess(dtbAdResponse: DTBAdResponse)
}

class DTBAdRequest(context: Context, networkInfo: DTBAdNetworkInfo) {
    fun setSizes(vararg sizes: DTBAdSize) {}
    /**
     * The failure is posted to the main looper, so it arrives after loadAd returns; the SDK sends
     * a bid request instead.
     */
    fun loadAd(callback: DTBAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure(AdError("No fill")) }
    }
}

interface DTBAdListener {
    fun onAdLoaded(ad: View?)
    fun onAdFailed(ad: View?)
    fun onAdClicked(ad: View?)
    fun onAdLeftApplication(ad: View?)
    fun onAdOpen(ad: View?)
    fun onAdClosed(ad: View?)
    fun onImpressionFired(ad: View?)
    fun onAdError(ad: View?)
}

class DTBMetricsConfiguration private constructor() {
    fun isFeatureEnabled(name: String, defaultValue: Boolean) = defaultValue

    companion object {
        private val instance = DTBMetricsConfiguration()
        @JvmStatic
        fun getInstance() = instance
    }
}

fun interface DTBMRAIDCloseButtonListener {
    fun useCustomButtonUpdated()
}

/** Open Measurement for a shown ad; views may be marked as not hiding it. */
class DtbOmSdkSessionManager private constructor() {
    fun addFriendlyObstruction(view: View?, purpose: FriendlyObstructionPurpose) {}

    companion object {
        @JvmStatic
        fun IIILLlIi1IilI(manager: DtbOmSdkSessionManager, view: View, purpose: FriendlyObstructionPurpose) =
            manager.addFriendlyObstruction(view, purpose)
    }
}

class DTBAdMRAIDController private constructor() {
    val dtbOmSdkSessionManager: DtbOmSdkSessionManager? = null
}

open class DTBAdView(context: Context) : WebView(context) {
    val controller: DTBAdMRAIDController? = null
}
