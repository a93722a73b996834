// Stand-in for Play services' argument checks (com.google.android.gms:play-services-basement).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkNotEmpty(s: String?): String {
        require(!s.isNullOrEmpty()) { "Given String is empty or null" }
        return s
    }
}
