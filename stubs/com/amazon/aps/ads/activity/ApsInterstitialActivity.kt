// Stand-in for Amazon APS's interstitial screen (com.amazon.android:aps-sdk). No bid ever fills,
// so the SDK never starts it.
package com.amazon.aps.ads.activity

import android.app.Activity
import java.lang.ref.Reference

class ApsInterstitialActivity : Activity() {
    /** The ad view shown. */
    @JvmField var ILIlLiLl1I: Reference<*>? = null

    /** Whether the ad draws its own close button. */
    fun IIILLlIi1IilI() = false

    /** Closes the ad. */
    fun i1iL1ILlll1lL() = finish()

    companion object {
        @JvmField val I1IIilIii1l = Companion
    }
}
