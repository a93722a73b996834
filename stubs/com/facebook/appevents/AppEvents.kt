// Stand-in for Facebook App Events (com.facebook.android:facebook-core) under the names the code
// calls: each event is written to android.util.Log and nothing is sent.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

private fun log(name: String, value: Any?, params: Bundle?) {
    Log.i("FacebookAppEvents", "$name${value?.let { " value=$it" } ?: ""} ${params ?: ""}")
}

/** The event logger. */
class ilLLiIilIIl_2(context: Context, applicationId: String?) {
    fun IlLL11iiiIlLL(params: Bundle?, eventName: String) = log(eventName, null, params)
    fun iilLiILi(eventName: String, valueToSum: Double, params: Bundle?) = log(eventName, valueToSum, params)
    /** A purchase of [amount] in [currency]. */
    fun iLIIIIilI1ilI(amount: BigDecimal, currency: Currency, params: Bundle?, implicit: Boolean, operationalData: Any?) =
        log("fb_mobile_purchase", "$amount ${currency.currencyCode}", params)
}

/** The public logger, holding its implementation in [i1lLLiILI]. */
class iILLIILii(context: Context) {
    @JvmField val i1lLLiILI = ilLLiIilIIl_2(context, null)
}

/** The logger of GPS events. */
class IiiiiI1li_2(context: Context) {
    fun i1lLLiILI(params: Bundle?, eventName: String) = log(eventName, null, params)
}

object IlLL11iiiIlLL_2 {
    /** Reports the app's activation. */
    @JvmStatic
    fun ILill1111LIIi(context: Context, applicationId: String?) = log("fb_mobile_activate_app", null, null)
}
