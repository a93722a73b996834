/*
 * Maps an animation fraction linearly from start to start plus delta, e.g. startX 10, deltaX 40,
 * value 0.5 gives 30, then pushes truncated values to the controller's item and refreshes bounds.
 */
package app.puzzle.drag

import kotlin.jvm.internal.Ref.FloatRef

class OffsetAnimationListener(
    val xRef: FloatRef,
    val startX: Int,
    val deltaX: Int,
    val yRef: FloatRef,
    val startY: Int,
    val deltaY: Int,
    val controller: AdWrapper
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        xRef.element = startX + deltaX * value
        yRef.element = startY + deltaY * value
        with(controller) {
            item.updateOffset(xRef.element.toInt(), yRef.element.toInt())
            updateBounds()
        }
    }
}
