/*
 * Turns raw pointer events into drag callbacks and multi-touch transform callbacks.
 * tapGestureHandler waits for a down and then for the drag slop. It then reports each move through
 * onPan until drag tracking returns, and picks onCancel or onTap depending on which pointer, if
 * any, came up. transformGestureHandler adds up zoom, rotation and pan until their motion passes
 * the touch slop, then forwards each event's changes to a PieceDragHandler. awaitDragGestures runs
 * one drag per gesture by calling tapGestureHandler with a fresh CacheFactory.
 */
package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import app.jigsaw.ui2.PieceDragHandler
import kotlin.math.PI
import kotlin.math.abs

/**
 * Has no fields; its handlers are extensions on AwaitPointerEventScope, so callers bring them into
 * scope with with(CacheFactory()).
 */
internal class CacheFactory {
    suspend fun AwaitPointerEventScope.tapGestureHandler(
        isEnabled: () -> Boolean,
        useVelocity: Boolean,
        onDown: (PointerInputChange, Offset) -> Unit,
        onPan: (PointerInputChange, Offset) -> Unit,
        passThrough: Boolean,
        onTap: (PointerInputChange, Offset) -> Unit,
        onCancel: (PointerInputChange, Offset) -> Unit,
    ) {
        // Reading the down in the Initial pass lets a disabled handler consume it before children
        // see it; isEnabled is sampled once here and holds for the whole gesture.
        val change = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val isActive = isEnabled()
        if (!isActive) {
            // The gesture is not active. Consume the initial change.
            change.consume()
        }

        // This second wait reads the down in the Main pass; its id is what the slop wait and the
        // final release check compare against.
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        var drag: PointerInputChange?
        if (!isActive) {
            // Without the slop check the initial change starts the drag at once.
            drag = change
        } else if (useVelocity) {
            // With velocity on, a single slop wait decides; a null result makes the handler return
            // without any callback.
            drag = awaitDragSlopOrCancellation(true, down.id) { slopChange, over ->
                slopChange.consume()
                overSlop = over
            }
        } else {
            // Retries while the slop wait returns an unconsumed change, so the loop ends with
            // either null or a change that the slop callback consumed.
            do {
                drag = awaitDragSlopOrCancellation(false, down.id) { slopChange, over ->
                    slopChange.consume()
                    overSlop = over
                }
            } while (drag != null && !drag.isConsumed)
        }
        if (drag == null) return

        // Keeps the latest move so onTap receives the last known position when the drag ends
        // without the original pointer's release.
        var lastDrag: PointerInputChange = drag
        onDown(drag, down.position)
        // overSlop stays Offset.Zero when the gesture is disabled, so the first pan then carries
        // no movement.
        onPan(drag, overSlop)
        // Each reported move replaces lastDrag and passes its own delta, so summing the onPan
        // offsets gives the total travel after the slop.
        val up = trackDrag(passThrough, useVelocity, drag.id, PointerEventPass.Main) { dragChange ->
            lastDrag = dragChange
            onPan(dragChange, dragChange.positionChange())
        }
        // Only a release of the original pointer ends the drag normally.
        if (up != null && up.id == down.id) {
            onCancel(up, up.position)
            return
        }
        onTap(lastDrag, lastDrag.position)
    }


    suspend fun AwaitPointerEventScope.transformGestureHandler(
        constraintToLockRotation: Boolean,
        onGestureStart: (() -> Unit)?,
        onGesture: PieceDragHandler,
        onGestureEnd: (() -> Unit)?
    ) {
        // One pixel threshold applies to zoom, rotation and pan motion alike.
        val touchSlop = viewConfiguration.touchSlop
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        // Once set, rotation is reported as zero until this gesture ends.
        var lockedToPanUp = false

        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // A change consumed elsewhere cancels the gesture: this event is not reported and the
            // loop stops after it.
            val canceled = event.changes.fastAny { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // With a centroid size of 100 px, a zoom of 1.1 gives 10 px of motion, and a
                    // 10° twist gives 10·π·100/180 ≈ 17.5 px.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion =
                        abs(rotation * PI.toFloat() * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    // Zoom, rotation or pan movement past the touch slop starts the gesture.
                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                        // Rotation locks only when the constraint is on and the twist at the
                        // moment of starting stayed under the slop.
                        lockedToPanUp = constraintToLockRotation && rotationMotion < touchSlop
                        onGestureStart?.invoke()
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    val effectiveRotation = if (lockedToPanUp) 0f else rotationChange
                    // Events with no effective change are skipped, for example a rotation-only
                    // event while rotation is locked.
                    if (effectiveRotation != 0f ||
                        zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        onGesture(centroid, panChange, zoomChange, effectiveRotation)
                    }
                    // Only moved changes are consumed, so stationary pointers remain available to
                    // other handlers.
                    event.changes.fastForEach {
                        if (it.positionChange() != Offset.Zero) {
                            it.consume()
                        }
                    }
                }
            }
        } while (!canceled && event.changes.fastAny { it.pressed })
        // onGestureEnd pairs with onGestureStart and fires even when the gesture ended through
        // cancellation.
        if (pastTouchSlop) {
            onGestureEnd?.invoke()
        }
    }
}

/**
 * Each gesture a drag through tapGestureHandler: onDragStart at the down, onDrag for each move, then onDragEnd when
 * the pointer is released or onDragCancel when the drag ends otherwise.
 */
suspend fun PointerInputScope.awaitDragGestures(
    onDragStart: (PointerInputChange, Offset) -> Any?,
    onDragEnd: (PointerInputChange, Offset) -> Any?,
    onDragCancel: (PointerInputChange, Offset) -> Any?,
    onDrag: (PointerInputChange, Offset) -> Any?,
) = awaitEachGesture {
    with(CacheFactory()) {
        // Runs the handler always enabled, without velocity (so the retry loop is used) and
        // without pass-through; onTap is wired to onDragCancel and onCancel to onDragEnd.
        tapGestureHandler({ true }, false, { c, o -> onDragStart(c, o) }, { c, o -> onDrag(c, o) }, false, { c, o -> onDragCancel(c, o) }, { c, o -> onDragEnd(c, o) })
    }
}
