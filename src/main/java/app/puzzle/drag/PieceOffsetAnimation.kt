/*
 * A callback with two modes, set by which constructor built it. Mode 0 takes a Float progress t
 * and interpolates x = startX + deltaX*t and y the same way. It stores both in the shared
 * FloatRefs and moves an AdWrapper there. Mode 1 takes an AnimationScope and interpolates with its
 * value in the same way. It hands the scope to a PieceDragHandler, derives a velocity from the new
 * point, and updates its bounds.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref.FloatRef

class PieceOffsetAnimation : (Any?) -> Unit {
    // 0 moves an AdWrapper by a progress value, 1 follows an AnimationScope for a PieceDragHandler
    val kind: Int
    /**
     * Held as PieceMotion and cast back in invoke to the type matching kind.
     */
    val target: PieceMotion
    /**
     * The refs receive each interpolated value, so anything else holding them sees the latest x
     * and y.
     */
    val xRef: FloatRef
    val startX: Float
    val deltaX: Float
    val yRef: FloatRef
    val startY: Float
    val deltaY: Float

    constructor(
        offRef: FloatRef,
        startX: Float,
        deltaX: Float,
        offRef2: FloatRef,
        startY: Float,
        deltaY: Float,
        con: AdWrapper
    ) {
        this.kind = 0
        this.xRef = offRef
        this.startX = startX
        this.deltaX = deltaX
        this.yRef = offRef2
        this.startY = startY
        this.deltaY = deltaY
        this.target = con
    }

    constructor(
        pdh: PieceDragHandler,
        offRef: FloatRef,
        startX: Float,
        deltaX: Float,
        offRef2: FloatRef,
        startY: Float,
        deltaY: Float
    ) {
        this.kind = 1
        this.target = pdh
        this.xRef = offRef
        this.startX = startX
        this.deltaX = deltaX
        this.yRef = offRef2
        this.startY = startY
        this.deltaY = deltaY
    }

    override fun invoke(p1: Any?) {
        if (this.kind == 0) {
            // With startX 10, deltaX 50 and t 0.4, x becomes 30.
            val t = p1 as Float
            val newX = this.deltaX * t + this.startX
            this.xRef.element = newX
            val newY = this.deltaY * t + this.startY
            this.yRef.element = newY
            (this.target as AdWrapper).moveTo(Offset(this.xRef.element, newY))
        } else {
            @Suppress("UNCHECKED_CAST")
            val scope = p1 as AnimationScope<Float, *>
            val pdh = this.target as PieceDragHandler
            pdh.flingScope = scope
            val newX = scope.value * this.deltaX + this.startX
            this.xRef.element = newX
            val newY = scope.value * this.deltaY + this.startY
            this.yRef.element = newY
            // Computed from the handler's offset and the new point, divided by scale; with
            // offset.x 100, new x 80 and scale 2, velocity.x is 10.
            pdh.velocity = Offset(
                (pdh.offset.x - this.xRef.element) / pdh.scale,
                (pdh.offset.y - this.yRef.element) / pdh.scale
            )
            pdh.updateBounds()
        }
    }
}
