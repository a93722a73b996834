/*
 * Receives MAX banner callbacks. It bumps stored counters on load, load failure and display
 * failure, and reports paid revenue tagged "BANNER". It forwards display and click events to
 * whichever listeners are currently set. Expand, collapse and hide are ignored.
 */
package ads

import app.ads3.AdCounter
import app.analytics2.AdRevenueStats
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.facebook.appevents.iLIIL1IiL1i

/** The MAX banner's listener: counts loads and displays, reports banner revenue, passes clicks on. */
object BannerAdListener : MaxAdViewAdListener, MaxAdRevenueListener {
    interface ClickListener {
        fun onAdClicked(ad: MaxAd)
    }

    /**
     * Set from outside; when null, a display event does nothing.
     */
    var displayListener: (() -> Unit)? = null
    /**
     * Only one click listener is held, and setting a new one replaces the old one.
     */
    var clickListener: ClickListener? = null

    override fun onAdRevenuePaid(ad: MaxAd) = AdRevenueStats.reportAdRevenue(iLIIL1IiL1i.iIl11IIllIli(ad), "BANNER")
    /**
     * Each successful load adds one to the stored banner success count.
     */
    override fun onAdLoaded(ad: MaxAd) = AdCounter.setBannerDisplaySuccessCount(AdCounter.getBannerDisplaySuccessCount() + 1)
    override fun onAdDisplayed(ad: MaxAd) { displayListener?.invoke() }
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) { clickListener?.onAdClicked(ad) }
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = AdCounter.setBannerLoadFailCount(AdCounter.getBannerLoadFailCount() + 1)
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = AdCounter.setBannerDisplayFailCount(AdCounter.getBannerDisplayFailCount() + 1)
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
