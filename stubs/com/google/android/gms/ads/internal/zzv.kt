// Stand-in for the Google Mobile Ads SDK's service registry (play-services-ads): its clock.
package com.google.android.gms.ads.internal

import com.google.android.gms.common.util.Clock

object zzv {
    private val clock = Clock { System.currentTimeMillis() }
    @JvmStatic
    fun zzC() = clock
}
