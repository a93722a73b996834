// Stand-in for AppLovin's ad web view internals (com.applovin:applovin-sdk); no ad renders here.
package com.applovin.impl.adview

class a private constructor() {
    companion object {
        @JvmStatic fun iilLiILi(view: a, script: String, tag: String) {}
    }
}
