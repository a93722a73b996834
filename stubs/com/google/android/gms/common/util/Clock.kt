// Stand-in for Play services' clock (com.google.android.gms:play-services-basement).
package com.google.android.gms.common.util

fun interface Clock {
    fun currentTimeMillis(): Long
}
