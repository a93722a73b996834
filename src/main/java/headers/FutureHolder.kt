package headers

import ads.FullscreenConfig
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxInterstitialAd

/** The interstitial's Amazon bid: its response, or its error, goes to MAX with the load. */
class FutureHolder(private val target: FullscreenConfig) : DTBAdCallback {
    private fun load(key: String, value: Any) = (target.adListener as? MaxInterstitialAd)?.run {
        setLocalExtraParameter(key, value)
        loadAd()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) { load("amazon_ad_response", dtbAdResponse) }
    override fun onFailure(adError: AdError) { load("amazon_ad_error", adError) }
}
