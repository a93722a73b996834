// Stand-in for Smaato's function type (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.util.fi

fun interface Function<T, R> {
    fun apply(t: T): R
}
