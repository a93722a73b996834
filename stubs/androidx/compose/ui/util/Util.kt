// Stand-in for Jetpack Compose ui.util: list helpers.
package androidx.compose.ui.util

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) { for (i in indices) action(get(i)) }
inline fun <T> List<T>.fastAny(predicate: (T) -> Boolean): Boolean { for (i in indices) if (predicate(get(i))) return true; return false }
