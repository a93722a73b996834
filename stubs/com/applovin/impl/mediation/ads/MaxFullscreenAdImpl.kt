// Stand-in for AppLovin's fullscreen ad internals (com.applovin:applovin-sdk): `a` is the type the
// interstitial and rewarded ad objects share; no fullscreen ad is ever loaded or shown here.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.impl.mediation.d
import com.applovin.impl.w2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class MaxFullscreenAdImpl private constructor() {
    interface a

    class b private constructor() {
        companion object {
            @JvmStatic fun i1lLLiILI(target: b, message: String, error: MaxError) {}
            @JvmStatic fun IlLL11iiiIlLL(target: b?, ad: MaxAd?, flag: Boolean, data: w2?, error: MaxError?) {}
        }
    }

    companion object {
        @JvmStatic fun ILill1111LIIi(ad: MaxFullscreenAdImpl, activity: Activity, context: Context, state: d.b) {}
        @JvmStatic fun i1iL1ILlll1lL(ad: MaxFullscreenAdImpl, placement: String, data: String, activity: Activity) {}
    }
}
