package app.library.version

import ads.FullscreenConfig
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxRewardedAd

/** The rewarded ad's Amazon bid: its response, or its error, goes to MAX with the load. */
class RewardLoadCallback(private val target: FullscreenConfig, val kind: Int) : DTBAdCallback {
    private fun load(key: String, value: Any) = (target.adListener as? MaxRewardedAd)?.run {
        setLocalExtraParameter(key, value)
        loadAd()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) { load("amazon_ad_response", dtbAdResponse) }
    override fun onFailure(adError: AdError) { load("amazon_ad_error", adError) }
}
