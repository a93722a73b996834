/*
 * Runs a 0-to-1 animation through ListAppender.animateValue that moves the handler's piece via
 * PieceOffsetAnimation.
 */
package app.puzzle.drag

import io.walk.ListAppender
import app.library.widget.ClickActionLambda
import kotlin.jvm.internal.Ref

suspend fun animateClickable(
    startRef: Ref.FloatRef,
    startX: Float,
    targetRef: Ref.FloatRef,
    endX: Float,
    handler: AdWrapper
) {
    val startY_ = startRef.element
    val startX_ = startX

    val endY_ = targetRef.element
    val startX2 = endX

    val triggered = Ref.FloatRef()
    val alphaRef = Ref.FloatRef()

    val callback = ClickActionLambda(
        handler,
        startRef,
        targetRef,
        6
    )

    // Each axis gets a start and a delta equal to the ref's current value minus the given float: a
    // ref at 120 with startX 20 gives 100.
    ListAppender.animateValue(
        0f,
        1f,
        (3 shl 7) - 34, // 350
        true,
        callback,
        PieceOffsetAnimation(
            triggered,
            startX_,
            startY_ - startX_,
            alphaRef,
            startX2,
            endY_ - startX2,
            handler
        )
    )
}
