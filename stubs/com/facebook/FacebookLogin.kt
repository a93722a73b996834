// Stand-in for Facebook login state (com.facebook.android:facebook-core/-login) under the names the
// code calls: nobody ever signs in, so there is no token or profile to hold.
package com.facebook

import android.app.Activity
import android.content.Context
import android.widget.Button
import java.util.Date

open class IILiiIiLIi1i_2(message: String?) : RuntimeException(message)

/** A server error: its code, type and message. */
class FacebookRequestError private constructor(@JvmField val errorCode: Int, @JvmField val errorType: String?, private val message: String?) {
    fun getErrorMessage() = message
}

class iIlIi1LIli_2(@JvmField val ILIlLiLl1I: FacebookRequestError, message: String?) : IILiiIiLIi1i_2(message)

class AccessToken private constructor() {
    companion object {
        /** The moment that stands for "no date". */
        @JvmField val iL1IlIiI = Date(Long.MAX_VALUE)
    }
}

/** Holds the current access token; nobody signs in, so there is none to set or clear. */
class iilLiILi_2 private constructor() {
    fun IIILLlIi1IilI(token: AccessToken?, save: Boolean) {}

    companion object II1IlLi1iL {
        private val shared = iilLiILi_2()
        fun ILIlLiLl1I() = shared
    }
}

/** Holds the current profile; there is none without a sign-in. */
class iLlll1lIIL private constructor() {
    fun i1lLLiILI(profile: Any?, save: Boolean) {}

    companion object II1IlLi1iL {
        private val shared = iLlll1lIIL()
        fun II1LlI1i() = shared
    }
}

/** The base of the SDK's buttons: the event logged on a click and the click listeners. */
open class Ill1L1lILi1_2(context: Context) : Button(context) {
    @JvmField var iIlIi1LIli = ""
    @JvmField var I1IIilIii1l: OnClickListener? = null
    @JvmField var I1iIIilLII1ii: OnClickListener? = null
    val activity: Activity get() = context as Activity
}
