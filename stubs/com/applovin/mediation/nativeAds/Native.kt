// Stand-in for AppLovin MAX native ads (com.applovin:applovin-sdk); no native ad ever loads.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class MaxNativeAd private constructor()

interface MaxNativeAdListener

class MaxNativeAdView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic fun i1lLLiILI(ad: MaxNativeAd, view: View) {}
    }
}
