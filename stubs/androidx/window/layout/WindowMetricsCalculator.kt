// Stand-in for androidx.window.layout.WindowMetricsCalculator: the activity window's bounds from the WindowManager.
package androidx.window.layout

import android.app.Activity
import android.graphics.Rect

class WindowMetrics(val bounds: Rect)

object WindowMetricsCalculator {
    @JvmStatic fun getOrCreate() = this
    fun computeCurrentWindowMetrics(activity: Activity) = WindowMetrics(activity.windowManager.currentWindowMetrics.bounds)
    fun i1lLLiILI(activity: Activity) = computeCurrentWindowMetrics(activity)
}
