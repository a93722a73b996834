/*
 * Handles banner visibility changes: becoming visible reports the banner's optional ACM event
 * tagged with its ad type, then signals show success; hiding signals onAdHidden and clears the
 * state holder's ad cache.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.AcmReporter
import com.moloco.sdk.publisher.createAdInfo

/**
 * This class processes when banner ad view visibility changes.
 */
internal class BannerVisibilityContinuation(
    private val bannerAd: BannerAd,
    private val stateHolder: AdStateHolder,
) {
    suspend operator fun invoke(isVisible: Boolean) {
        if (isVisible) {
            // Skipped when no event is attached; the listener call below still runs.
            bannerAd.acmEvent?.run {
                // Lowercasing stores the tag value as "banner".
                put("ad_type", "BANNER".lowercase())
                AcmReporter.report(this)
            }

            bannerAd.showListener?.onAdShowSuccess(
                createAdInfo(
                    bannerAd.adUnit,
                ),
            )
        } else {
            bannerAd.showListener?.onAdHidden(
                createAdInfo(
                    bannerAd.adUnit,
                ),
            )

            stateHolder.adCache?.update(null)
        }
    }
}
