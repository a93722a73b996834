// Stand-in for AppLovin's ad objects (com.applovin:applovin-sdk); no ad is ever made here.
package com.applovin.impl.sdk.ad

import com.applovin.impl.y4

class i1lLLiILI private constructor()

class b private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(ad: com.applovin.impl.sdk.ad.i1lLLiILI, source: y4): Any? = null
    }
}
