// Stand-in for AppLovin MAX mediation internals (com.applovin:applovin-sdk) reached from merged
// callbacks. No mediated network runs here, so nothing creates these objects.
package com.applovin.impl.mediation

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.applovin.impl.u2
import com.applovin.impl.w2
import com.applovin.impl.mediation.ads.a
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters

class MaxAdapterParametersImpl private constructor()

class d private constructor() {
    class b private constructor()
}

/** The mediation manager. */
class g private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(manager: g, parameters: MaxAdapterResponseParameters, activity: Activity) {}
        @JvmStatic fun ILill1111LIIi(manager: g, parameters: MaxAdapterResponseParameters, activity: Activity) {}
        @JvmStatic fun IIiLLLI1IIi11(manager: g, parameters: MaxAdapterResponseParameters, activity: Activity) {}
        @JvmStatic fun iLIIIIilI1ilI(manager: g, parameters: MaxAdapterResponseParameters, activity: Activity) {}
    }
}

class MediationServiceImpl private constructor() {
    companion object {
        @JvmStatic fun IIILLlIi1IilI(service: MediationServiceImpl, ad: w2, manager: g, activity: Activity, callback: a.a_2) {}
        @JvmStatic fun ILill1111LIIi(service: MediationServiceImpl, manager: g, name: String, parameters: MaxAdapterParametersImpl, payload: u2, activity: Activity, callback: a.a_2) {}
        @JvmStatic fun iLlll1lIIL(service: MediationServiceImpl, ad: w2, manager: g, container: ViewGroup, lifecycle: Lifecycle, activity: Activity, callback: a.a_2) {}
    }
}
