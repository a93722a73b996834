package app.guide

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.resources.DrawableIds
import kotlinx.coroutines.CoroutineScope

/** The finger's look: its icon, where it is, and how it fades and scales. */
class GuideParams {
    val fingerIcon = FingerIcon()
    @JvmField val fingerOffset = mutableStateOf(Offset.Zero)
    @JvmField val fingerAlpha = mutableFloatStateOf(1f)
    @JvmField val fingerScale = mutableFloatStateOf(1f)
}

class FingerIcon {
    val drawable = mutableIntStateOf(DrawableIds.guide_finger_normal)

    fun setDrawable(id: Int) {
        drawable.intValue = id
    }
}

/**
 * The library's first-run finger guide over the first picture: the picture reports its bounds
 * (start and extent), startIfReady shows the finger there once they are known, a touch hides it
 * until the gesture ends, and cancel ends it for good.
 */
class GuideController(@JvmField val scope: CoroutineScope) {
    @JvmField var startX = 0f
    @JvmField var startY = 0f
    @JvmField var endX = 0f
    @JvmField var endY = 0f
    @JvmField val params = GuideParams()
    val visible = mutableStateOf(false)
    private var targetKnown = false
    private var requested = false
    private var started = false
    private var cancelled = false

    fun setTarget(left: Float, top: Float, width: Float, height: Float) {
        startX = left
        startY = top
        endX = width
        endY = height
        targetKnown = true
        params.fingerOffset.value = Offset(left + width / 2, top + height / 2)
        if (requested) startIfReady()
    }

    fun startIfReady() {
        requested = true
        if (!targetKnown || started || cancelled) return
        started = true
        show()
    }

    fun show() {
        if (started && !cancelled) visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    fun cancel() {
        cancelled = true
        hide()
    }

    fun onPointerDown(change: PointerInputChange) = hide()

    fun onPointerMove(change: PointerInputChange) {
        if (!change.pressed) show()
    }
}
