package metrics

import app.screen.ScreenSize

/** Screen density as measured by ViewUtils.initScreenMetrics. */
object ScreenMetrics {
    val density: Float get() = ScreenSize.density
}
