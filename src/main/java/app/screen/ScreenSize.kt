/*
 * Keeps process-wide screen metrics in a singleton whose mutable fields start at defaults (density
 * 1, sizes 0, uninitialized). getWindowBounds measures a live activity's window and otherwise
 * falls back to the stored size, and the top-level helpers read dimension resources as pixels.
 */
package app.screen

import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator
import app.util.ViewUtils

object ScreenSize {
    @JvmField var density = 1f
    /**
     * This getter reads density on every access, so it follows later changes.
     */
    val scaleFactor get() = density
    var fontScale = 1f
    var screenWidth = 0
    var screenHeight = 0
    var orientation = 0
    var isTablet = false
    var isInitialized = false

    @JvmStatic fun getDimenPixels(id: Int) = app.screen.getDimenPixels(id)

    fun getWindowBounds(): Rect {
        val calculator = WindowMetricsCalculator.getOrCreate()
        val activity = ViewUtils.currentActivity
        // Only a live activity is measured; otherwise the stored screen size is used.
        val currentActivity =
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
        return if (currentActivity != null) {
            calculator.i1lLLiILI(currentActivity).bounds
        } else {
            // Until screenWidth and screenHeight are set, this is an empty 0 by 0 rect.
            Rect(0, 0, screenWidth, screenHeight)
        }
    }
}

fun getDimenPixels(id: Int): Int {
    return try {
        // An id of 0 or any lookup error yields 0 instead of throwing.
        if (id != 0) ViewUtils.appContext.getResources().getDimensionPixelSize(id) else 0
    } catch (e: Throwable) {
        0
    }
}

fun dimenValue(id: Int) = getDimenPixels(id)
