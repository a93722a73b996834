// Stand-in for Google auth (com.google.android.gms:play-services-auth-base): its error and the
// check on a service reply.
package com.google.android.gms.auth

import android.os.Bundle

open class GoogleAuthException(message: String?) : Exception(message)

object zzl {
    /** Fails when the service gave no reply. */
    @JvmStatic
    fun IlLL11iiiIlLL(reply: Bundle?): Bundle = reply ?: throw java.io.IOException("Service unavailable.")
}
