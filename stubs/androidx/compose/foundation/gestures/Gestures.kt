// Stand-in for Jetpack Compose foundation.gestures: gesture helpers over pointer events.
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2
import kotlin.math.hypot

enum class Orientation { Vertical, Horizontal }

interface FlingBehavior

interface ScrollableState {
    val isScrollInProgress: Boolean
}
object ScrollableDefaults {
    @Composable fun flingBehavior(): FlingBehavior = object : FlingBehavior {}
}

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Unlike Compose, this does not wait for every pointer to lift before the next gesture; block
    // simply runs again.
    while (true) awaitPointerEventScope { block() }
}

suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val e = awaitPointerEvent(pass)
        e.changes.firstOrNull { it.pressed && !it.previousPressed && (!requireUnconsumed || !it.isConsumed) }?.let { return it }
    }
}

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend Any.(Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
) = awaitEachGesture {
    // onDoubleTap, onLongPress and onPress are never called here, and onTap fires on the matching
    // pointer's release even if it was consumed or moved away, which Compose treats as a cancelled
    // tap.
    val down = awaitFirstDown()
    while (true) {
        val up = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
        if (!up.pressed) { onTap?.invoke(up.position); break }
    }
}

private fun PointerEvent.centroid(current: Boolean): Offset {
    val ps = changes.filter { if (current) it.pressed else it.previousPressed }.map { if (current) it.position else it.previousPosition }
    if (ps.isEmpty()) return Offset(Float.NaN, Float.NaN)
    return Offset(ps.map { it.x }.average().toFloat(), ps.map { it.y }.average().toFloat())
}

fun PointerEvent.calculateCentroid(useCurrent: Boolean = true) = centroid(useCurrent)

fun PointerEvent.calculateCentroidSize(useCurrent: Boolean = true): Float {
    val c = centroid(useCurrent)
    val ps = changes.filter { if (useCurrent) it.pressed else it.previousPressed }.map { if (useCurrent) it.position else it.previousPosition }
    return if (ps.isEmpty()) 0f else ps.map { hypot(it.x - c.x, it.y - c.y) }.average().toFloat()
}

fun PointerEvent.calculatePan(): Offset {
    val a = centroid(true); val b = centroid(false)
    return if (a.x.isNaN() || b.x.isNaN()) Offset.Zero else a - b
}

fun PointerEvent.calculateZoom(): Float {
    val now = calculateCentroidSize(true); val before = calculateCentroidSize(false)
    return if (now == 0f || before == 0f) 1f else now / before
}

fun PointerEvent.calculateRotation(): Float {
    val ps = changes.filter { it.pressed && it.previousPressed }
    if (ps.size < 2) return 0f
    val a = centroid(true); val b = centroid(false)
    return ps.map {
        val d = Math.toDegrees((atan2(it.position.y - a.y, it.position.x - a.x) - atan2(it.previousPosition.y - b.y, it.previousPosition.x - b.x)).toDouble())
        ((d + 540) % 360 - 180)
    }.average().toFloat()
}
