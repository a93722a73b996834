// Stand-in for SafeDK's Logger (com.safedk.android.utils), which its instrumentation calls before wrapped calls.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) = Log.d("SafeDK", message)
}
