// Stand-in for the AppsFlyer SDK entry point (com.appsflyer:af-android-sdk): each event is written to
// android.util.Log and nothing is sent.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    private var debug = false

    fun setDebugLog(enabled: Boolean) { debug = enabled }
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        Log.i("AppsFlyer", "$eventName $eventValues")
    }

    companion object {
        private val shared = AppsFlyerLib()
        @JvmStatic
        fun getInstance() = shared
    }
}
