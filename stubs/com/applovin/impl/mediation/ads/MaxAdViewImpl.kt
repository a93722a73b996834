// Stand-in for AppLovin's banner internals (com.applovin:applovin-sdk); no banner is ever loaded.
package com.applovin.impl.mediation.ads

import com.applovin.impl.mediation.d

class MaxAdViewImpl private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(view: MaxAdViewImpl, callback: a.a_2, state: d.b) {}
    }
}
