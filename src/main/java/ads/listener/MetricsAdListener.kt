/*
 * Forwards every DTBAdListener callback to adListener. For loads, failures, impressions and,
 * behind a feature flag, clicks, it also records a timestamped metrics entry through ErrorLog.log
 * keyed by adId. Each recording step builds an iilLiILi_2(24), passes adId to I11iLlLIiIi1l, casts
 * its iIlIi1LIli to MetricsPayload and fills one section of it. Subclasses supply adListener and
 * adId, and the overrides are final, so subclasses cannot change the forwarding or the recording
 * order.
 */
package ads.listener

import metrics.AdResult
import metrics.AdTimingInfo
import metrics.MetricsPayload
import metrics.ResultInfo
import metrics.TimestampInfo
import logging.ErrorLog
import android.view.View
import com.amazon.device.ads.DTBAdListener
import com.amazon.device.ads.DTBMetricsConfiguration
import com.google.gson.internal.iilLiILi_2

abstract class MetricsAdListener(@JvmField val delegate: DTBAdListener?) : DTBAdListener {
    abstract val adListener: DTBAdListener?
    abstract  var adId: String
    final override fun onAdLoaded(ad: View?) {
        // The time is read before forwarding, so the stored timestamp marks when the callback
        // arrived, not when adListener finished handling it.
        val time = System.currentTimeMillis()
        adListener?.onAdLoaded(ad)
        val resItem = AdResult.Success
        ErrorLog.log(
            adId,
            iilLiILi_2(24).apply {
                I11iLlLIiIi1l(adId)
                (iIlIi1LIli as MetricsPayload).apply {
                    // An existing resultInfo is reused and overwritten rather than replaced, and
                    // the cast above throws ClassCastException if iIlIi1LIli is not a
                    // MetricsPayload.
                    resultInfo = (resultInfo ?: ResultInfo(resItem)).apply {
                        result = resItem
                        timestamp = time
                    }
                }
            }
        )
    }

    final override fun onAdFailed(ad: View?) {
        val time = System.currentTimeMillis()
        adListener?.onAdFailed(ad)
        val resItem = AdResult.Failure
        ErrorLog.log(
            adId,
            iilLiILi_2(24).apply {
                I11iLlLIiIi1l(adId)
                (iIlIi1LIli as MetricsPayload).apply {
                    // Mirrors onAdLoaded, with AdResult.Failure stored as the result.
                    resultInfo = (resultInfo ?: ResultInfo(resItem)).apply {
                        result = resItem
                        timestamp = time
                    }
                }
            }
        )
    }

    final override fun onImpressionFired(ad: View?) {
        val time = System.currentTimeMillis()
        adListener?.onImpressionFired(ad)
        val resItem = AdResult.Success
        ErrorLog.log(
            adId,
            iilLiILi_2(24).apply {
                I11iLlLIiIi1l(adId)
                (iIlIi1LIli as MetricsPayload).apply {
                    // Unlike the load and failure paths, an impression always assigns a new
                    // AdTimingInfo and leaves resultInfo untouched.
                    adTiming = AdTimingInfo(resItem).apply { this.timestamp = time }
                }
            }
        )
    }

    final override fun onAdOpen(ad: View?) {
        adListener?.onAdOpen(ad)
    }

    final override fun onAdClosed(ad: View?) {
        adListener?.onAdClosed(ad)
    }

    final override fun onAdClicked(ad: View?) {
        val time = System.currentTimeMillis()
        adListener?.onAdClicked(ad)
        // A click is logged only when this extended-metrics flag check returns true, and then only
        // a TimestampInfo is set on the payload.
        if (DTBMetricsConfiguration.getInstance()
                .isFeatureEnabled("apsmetrics_extended_metrics", false)
        ) {
            ErrorLog.log(
                adId,
                iilLiILi_2(24).apply {
                    I11iLlLIiIi1l(adId)
                    (iIlIi1LIli as MetricsPayload).timestampInfo = TimestampInfo(time)
                }
            )
        }
    }

    final override fun onAdLeftApplication(ad: View?) {
        adListener?.onAdLeftApplication(ad)
    }

    final override fun onAdError(ad: View?) {
        adListener?.onAdError(ad)
    }
}
