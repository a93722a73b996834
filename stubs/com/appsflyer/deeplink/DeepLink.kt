// Stand-in for AppsFlyer deep linking (com.appsflyer:af-android-sdk): the types of the callback.
// The SDK is not present, so no deep link is ever delivered.
package com.appsflyer.deeplink

import org.json.JSONObject

fun interface DeepLinkListener {
    fun onDeepLinking(deepLinkResult: DeepLinkResult)
}

class DeepLink private constructor(val clickEvent: JSONObject) {
    val deepLinkValue: String? get() = clickEvent.optString("deep_link_value").ifEmpty { null }
    fun isDeferred(): Boolean? = clickEvent.optBoolean("is_deferred")
}

class DeepLinkResult private constructor(val status: Status, val deepLink: DeepLink, val error: Error?) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
    enum class Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED }
}
