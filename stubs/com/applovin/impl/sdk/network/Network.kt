// Stand-in for AppLovin's postback requests (com.applovin:applovin-sdk); nothing is ever sent.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class d private constructor()
class e private constructor()

class b private constructor() {
    companion object {
        @JvmStatic fun i1iL1ILlll1lL(service: b, request: d, listener: AppLovinPostbackListener) {}
    }
}
