// Stand-in for androidx.core.util.Consumer.
package androidx.core.util

fun interface Consumer<T> { fun accept(t: T) }
