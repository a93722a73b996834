// Stand-in for Amazon APS's ad web view (com.amazon.android:aps-sdk). No bid ever fills, so none
// is made.
package com.amazon.aps.ads.util.adview

import android.content.Context
import android.view.MotionEvent
import android.webkit.ValueCallback
import android.webkit.WebView

class iilLiILi_2(context: Context) : WebView(context) {
    /** Whether [event] is a click on the ad; there is no ad content to click. */
    fun detectAdClick(event: MotionEvent) = false

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun i1lLLiILI(view: iilLiILi_2, script: String, callback: ValueCallback<*>) =
            view.evaluateJavascript(script, callback as ValueCallback<String>)
    }
}
