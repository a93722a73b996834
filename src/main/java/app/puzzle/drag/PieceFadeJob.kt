/*
 * Fades the board's content back to its rest position. It captures the current drag offset and
 * animation progress once, then interpolates targetOffset toward zero and animationProgress toward
 * 1 as the fraction rises. When the animation finishes, it resets the content layout and then
 * calls onFinished.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import io.walk.ListAppender

suspend fun PieceFadeJob(controller: BoardState, onFinished : ()->Unit) {
    // The cast throws ClassCastException if the Content layout is not a PieceDragHandler.
    val contentLayout = controller.controllerFor(PieceSource.Content) as PieceDragHandler
    // Progress is read once so each frame interpolates from a fixed start. For example, ani 0.4 at
    // fraction 0.5 gives 0.4 + 0.5 * 0.6 = 0.7, reaching 1 at fraction 1.
    val ani = controller.animationProgress.value
    val offset = controller.dragOffset
    val x = offset.value.x
    val y = offset.value.y
    val curr = Offset(x, y)
    // This delta brings targetOffset from curr to exactly zero at fraction 1.
    val contentOffset = Offset.Zero - curr
    ListAppender.animateValue(
        0f, 1f, 500, true,
        onValueChanged = { fraction: Float ->
            controller.targetOffset = curr + contentOffset * fraction
            controller.animationProgress.value =  ani + fraction * (1f - ani)
        },
        onFinished = {
            contentLayout.reset()
            onFinished()
        }
    )
}
