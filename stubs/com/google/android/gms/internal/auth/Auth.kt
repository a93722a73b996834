// Stand-in for Google auth's service binding (com.google.android.gms:play-services-auth-base). The
// auth service is not on this device, so no binder ever reaches it.
package com.google.android.gms.internal.auth

import android.os.Bundle
import android.os.IBinder

interface zzf {
    fun zzd(accountName: String?, options: Bundle): Bundle
}

object zze {
    @JvmStatic
    fun zzb(binder: IBinder): zzf = throw UnsupportedOperationException("No Google auth service here")
}
