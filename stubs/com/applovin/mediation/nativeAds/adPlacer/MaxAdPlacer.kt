// Stand-in for AppLovin MAX's native ad placer (com.applovin:applovin-sdk); it places no ads.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer private constructor() {
    companion object {
        @JvmStatic fun i1iL1ILlll1lL(placer: MaxAdPlacer, position: Int, positions: Collection<*>) {}
    }
}
