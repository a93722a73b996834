/*
 * Relays a drawable's callbacks to the DrawablePainter that owns it. Each invalidation bumps the
 * painter's counter and refreshes its recorded intrinsic size. Scheduled frames are posted to, or
 * removed from, the main-thread handler that MainHandlerHolder holds lazily.
 */
package app.callbacks

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size
import app.lazy.LazyValue

class DrawableCallback(
    @JvmField val owner: DrawablePainter
) : Drawable.Callback {

    /**
     * The counter only grows, so each invalidation stores a value that differs from the last one.
     */
    override fun invalidateDrawable(d: Drawable) {
        owner.invalidateCount.value = owner.invalidateCount.value + 1

        // Size is read from owner.drawable, not from d. A negative width or height, such as -1 for
        // a drawable with no intrinsic size, becomes Size.Unspecified.
        owner.intrinsicSize.value =
            if (owner.drawable.intrinsicWidth < 0 || owner.drawable.intrinsicHeight < 0) {
                Size.Unspecified
            } else {
                Size(
                    owner.drawable.intrinsicWidth.toFloat(),
                    owner.drawable.intrinsicHeight.toFloat()
                )
            }
    }

    /**
     * Drawable.Callback gives `when` on the uptime clock, which is the clock postAtTime expects.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        ((MainHandlerHolder.mainHandler as LazyValue<*>).value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((MainHandlerHolder.mainHandler as LazyValue<*>).value as Handler).removeCallbacks(what)
    }
}
