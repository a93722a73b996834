// Stand-in for AppLovin MAX mediation types (com.applovin:applovin-sdk). No ad ever fills, so no
// MaxAd or MaxReward is ever made here; MaxError reports the no-fill.
package com.applovin.mediation

import android.content.Context
import com.applovin.sdk.AppLovinSdkUtils

interface MaxAd {
    val adUnitId: String
    val networkName: String
    val revenue: Double
}

interface MaxReward {
    val label: String
    val amount: Int
}

interface MaxError {
    val message: String
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

/** A banner format; its adaptive size keeps the requested width and the format's height (dp). */
class MaxAdFormat private constructor(private val height: Int) {
    fun getAdaptiveSize(widthDp: Int, context: Context) = AppLovinSdkUtils.Size(widthDp, height)

    companion object {
        @JvmField val BANNER = MaxAdFormat(50)
        @JvmField val LEADER = MaxAdFormat(90)
    }
}
