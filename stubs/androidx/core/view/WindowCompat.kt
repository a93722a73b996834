// Stand-in for androidx.core.view.WindowCompat.
package androidx.core.view

import android.view.Window

/**
 * Passes straight to the platform Window method, which exists only from API 30; the library's
 * version also handles older releases.
 */
object WindowCompat {
    @JvmStatic fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
