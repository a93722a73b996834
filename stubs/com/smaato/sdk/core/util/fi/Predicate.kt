// Stand-in for Smaato's predicate type (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.util.fi

fun interface Predicate<T> {
    fun test(t: T): Boolean
}
