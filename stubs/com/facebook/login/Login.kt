// Stand-in for Facebook Login (com.facebook.android:facebook-login) under the names the code calls.
// Sign-in never happens.
package com.facebook.login

import android.content.Intent
import android.os.Bundle
import com.facebook.IILiiIiLIi1i_2
import android.content.SharedPreferences

/** The login manager and its stored preferences. */
class i1i1I11iii1_2 private constructor(@JvmField val IIILLlIi1IilI: SharedPreferences)

class LoginClient private constructor() {
    class Request private constructor()

    /** Takes a login activity's result; no login was started, so it is not handled. */
    fun iLIIIIilI1ilI(requestCode: Int, resultCode: Int, data: Intent?) = false
}

/** The login screen's fragment, holding its client. */
class IiLlLiL_2 private constructor(private val client: LoginClient) {
    fun IIILLlIi1IilI() = client
}

/** Login through a browser tab; never started here. */
class CustomTabLoginMethodHandler private constructor() {
    fun iLIIIIilI1ilI(request: LoginClient.Request, extras: Bundle) {}
    fun I11iLlLIiIi1l(request: LoginClient.Request, extras: Bundle?, error: IILiiIiLIi1i_2?) {}
}

/** Login through the Facebook app; never started here. */
class NativeAppLoginMethodHandler private constructor() {
    fun iLIIIIilI1ilI(request: LoginClient.Request, extras: Bundle) {}
    fun IliiL1LliI1i(request: LoginClient.Request, extras: Bundle) {}
    fun I11iLlLIiIi1l(request: LoginClient.Request, error: String?, message: String?, code: String?) {}
}
