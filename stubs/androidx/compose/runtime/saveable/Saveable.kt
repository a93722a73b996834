// Stand-in for Jetpack Compose runtime.saveable: nothing is saved; values are computed on each call.
package androidx.compose.runtime.saveable

interface SaverScope

inline fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T = init()
