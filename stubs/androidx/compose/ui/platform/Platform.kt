// Stand-in for Jetpack Compose ui.platform: composition locals of the hosting Android activity.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
/**
 * In Compose this local has no default and throws when not provided; here it falls back to the
 * context's configuration.
 */
val LocalConfiguration = staticCompositionLocalOf<Configuration> { LocalContext.current.resources.configuration }
/**
 * Compose throws here when no owner is provided, rather than casting the context.
 */
val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { LocalContext.current as LifecycleOwner }

/** Gesture timeouts and slop: long press, double tap, min double tap, touch slop, min touch target. */
interface ViewConfiguration {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    val touchSlop: Float
    fun ILill1111LIIi(): Long
}

val LocalViewConfiguration = staticCompositionLocalOf<ViewConfiguration> {
    val c = android.view.ViewConfiguration.get(LocalContext.current)
    object : ViewConfiguration {
        override val longPressTimeoutMillis get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
        override val doubleTapTimeoutMillis get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
        override val doubleTapMinTimeMillis get() = 40L
        override val touchSlop get() = c.scaledTouchSlop.toFloat()
        override fun ILill1111LIIi() = (48f.toRawBits().toLong() shl 32) or 48f.toRawBits().toLong()
    }
}

object AndroidCompositionLocals_androidKt {
    @JvmField val LocalContext = androidx.compose.ui.platform.LocalContext
}

interface PlatformTextInputMethodRequest {
    fun createInputConnection(outAttrs: android.view.inputmethod.EditorInfo): android.view.inputmethod.InputConnection
}
