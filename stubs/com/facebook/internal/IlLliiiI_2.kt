// Stand-in for the Facebook SDK's logger and feature-manager callback (com.facebook.android:facebook-core)
// under the names the code calls: messages go to android.util.Log while debugging.
package com.facebook.internal

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.iL1IlIiI_2

object IlLliiiI_2 {
    @JvmField val IIILLlIi1IilI = this

    fun IlLL1ILilL(behavior: iL1IlIiI_2, tag: String, format: String, vararg args: Any?) {
        if (FacebookSdk.iLlll1lIIL_2) Log.d(tag, "$behavior: " + format.format(*args))
    }
}

/** Told whether a feature is enabled. */
fun interface IiLlLiL_2 {
    fun II1IlLi1iL(enabled: Boolean)
}
