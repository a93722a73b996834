// Stand-in for the Facebook SDK's Graph API request (com.facebook.android:facebook-core, GraphRequest,
// HttpMethod and LoggingBehavior) under the names the code calls: no request is ever sent.
package com.facebook

import android.os.Bundle
import android.util.Log

enum class IlILI1li_2 { GET }

enum class iL1IlIiI_2 { APP_EVENTS }

/** A request for [graphPath]; [callback] never hears back, as nothing is sent. */
class Il1iIlL1L(accessToken: Any?, private val graphPath: String?, parameters: Bundle?, private val httpMethod: IlILI1li_2?, callback: Any?) {
    fun IlLL11iiiIlLL() {
        Log.d("GraphRequest", "not sent: $httpMethod $graphPath")
    }

    override fun toString() = "GraphRequest{$httpMethod $graphPath}"
}
