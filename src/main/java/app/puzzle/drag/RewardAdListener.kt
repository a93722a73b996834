/*
 * Animates the state toward 1f over a 350 ms tween, and PieceOffsetAnimation moves the handler's
 * piece on each frame.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

suspend fun animatePieceOffset(
    state: AnimationState<Float, AnimationVector1D>,
    handler: PieceDragHandler,
    xRef: Ref.FloatRef,
    startX: Float,
    startY: Float,
    yRef: Ref.FloatRef,
    endX: Float,
    endY: Float
) {
    val spec = tween<Float>(350)

    // Deltas are end minus start per axis, so startX 10 and endX 70 give 60.
    state.animateTo(
        targetValue = 1f,
        animationSpec = spec,
        block = PieceOffsetAnimation(handler, xRef, startX, endX - startX, yRef, startY, endY - startY)
    )
}
