// Stand-in for AppLovin SDK core internals (com.applovin:applovin-sdk) reached from merged
// callbacks. The SDK never runs here, so nothing creates these objects and their helpers do nothing.
package com.applovin.impl.sdk

import com.applovin.impl.q
import com.applovin.impl.l1
import com.applovin.impl.sdk.ad.b
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import org.json.JSONObject
import java.io.File

/** The SDK core. */
class j private constructor() {
    companion object {
        @JvmStatic fun IIILLlIi1IilI(sdk: j, listener: AppLovinSdk.SdkInitializationListener?) {}
        @JvmStatic fun IlLL1ILilL(sdk: j, listener: AppLovinSdk.SdkInitializationListener?) {}
        @JvmStatic fun iilLiILi(sdk: j, listener: AppLovinSdk.SdkInitializationListener?) {}
    }
}

/** The file cache and its events. */
class c private constructor() {
    class a private constructor()

    fun interface b {
        fun a(event: a?)
    }

    fun interface c_2 {
        fun a(ad: com.applovin.impl.sdk.ad.b?)
    }

    companion object {
        @JvmStatic fun i1iL1ILlll1lL(cache: c, file: File, callback: c_2, event: a) {}
    }
}

/** Ad loading. */
class d private constructor() {
    fun interface a {
        fun a(ad: b?, errorMessage: String?)
    }

    companion object {
        @JvmStatic fun IlLL11iiiIlLL(target: d) {}
        @JvmStatic fun IIILLlIi1IilI(target: d) {}
        @JvmStatic fun i1iL1ILlll1lL(target: d, event: c.a?) {}
        @JvmStatic fun i1lLLiILI(target: d, listener: a, event: c.a, spec: q, ad: b?, errorMessage: String?) {}
    }
}

class AppLovinAdServiceImpl private constructor() {
    companion object {
        @JvmStatic fun ILill1111LIIi(service: AppLovinAdServiceImpl, listener: AppLovinAdLoadListener, data: JSONObject, spec: q, ad: b?) {}
    }
}

class EventServiceImpl private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(service: EventServiceImpl?, event: l1?, parameters: Map<*, *>?, flag: Boolean) {}
    }
}
