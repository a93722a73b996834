// Stand-in for Jetpack Compose ui.input.pointer: pointer event types; nothing is laid out, so no touch arrives by itself:
// each composed pointerInput keeps its block, and events handed to it (dispatch) run the block as its node's input would.
package androidx.compose.ui.input.pointer

import android.content.res.Resources
import androidx.compose.runtime.hostScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    /** The position, packed (DragTargetHandler hands it on as the pointer's place). */
    @JvmField val IIILLlIi1IilI: Long = position.packedValue
    var isConsumed = false; private set
    fun consume() { isConsumed = true }
}

fun PointerInputChange.positionChange() = if (isConsumed) Offset.Zero else position - previousPosition

object PointerEventKt {
    /** positionChange, packed; [ignoreConsumed] counts consumed changes too. */
    @JvmStatic fun positionChangeInternal(change: PointerInputChange, ignoreConsumed: Boolean) =
        if (change.isConsumed && !ignoreConsumed) 0L else (change.position - change.previousPosition).packedValue
}

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope : Density {
    val size: IntSize
    val currentEvent: PointerEvent
    val viewConfiguration: ViewConfiguration
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    /**
     * Waits until pointerId (or the pointer that takes over when it lifts) moves past the touch slop, then calls
     * onSlopReached with that change and the distance past the slop; null when all pointers lift or the change is
     * consumed first. With untilConsumed a change the callback leaves unconsumed starts the count again.
     */
    suspend fun awaitDragSlopOrCancellation(untilConsumed: Boolean, pointerId: Long, onSlopReached: (PointerInputChange, Offset) -> Unit): PointerInputChange? {
        var id = pointerId
        var total = Offset.Zero
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull { it.id == id } ?: continue
            if (change.isConsumed) return null
            if (!change.pressed) { id = event.changes.firstOrNull { it.pressed }?.id ?: return null; continue }
            total += change.positionChange()
            val distance = total.getDistance()
            if (distance <= viewConfiguration.touchSlop) continue
            onSlopReached(change, total - total / distance * viewConfiguration.touchSlop)
            if (change.isConsumed || !untilConsumed) return change
            total = Offset.Zero
        }
    }

    /**
     * Follows pointerId in pass (another pressed pointer takes over when it lifts), calling onDrag for each move and
     * consuming it unless passThrough; returns the last pointer's release, or null when a change is consumed
     * elsewhere. No velocity is kept: nothing reads one.
     */
    suspend fun trackDrag(passThrough: Boolean, useVelocity: Boolean, pointerId: Long, pass: PointerEventPass, onDrag: (PointerInputChange) -> Unit): PointerInputChange? {
        var id = pointerId
        while (true) {
            val event = awaitPointerEvent(pass)
            val change = event.changes.firstOrNull { it.id == id } ?: continue
            if (change.isConsumed) return null
            if (!change.pressed) { id = event.changes.firstOrNull { it.pressed }?.id ?: return change; continue }
            if (change.positionChange() == Offset.Zero) continue
            onDrag(change)
            if (!passThrough) change.consume()
        }
    }
}

interface PointerInputScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** A composed pointerInput: block starts at the first event dispatched to it and waits for the next ones. */
class SuspendingPointerInputElement(val keys: List<Any?>, private val block: suspend PointerInputScope.() -> Unit) :
    Modifier.Element, PointerInputScope, AwaitPointerEventScope {
    override val viewConfiguration: ViewConfiguration = LocalViewConfiguration.current
    override val density get() = Resources.getSystem().displayMetrics.density
    override val fontScale get() = Resources.getSystem().configuration.fontScale
    override val size get() = IntSize(0, 0)
    override var currentEvent = PointerEvent(emptyList()); private set
    private var job: Job? = null
    private var waiting: Pair<PointerEventPass, CancellableContinuation<PointerEvent>>? = null

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R) = block()
    override suspend fun awaitPointerEvent(pass: PointerEventPass) = suspendCancellableCoroutine { waiting = pass to it }

    /** Hands event to the block in each pass in turn, as the host does for a touch on this node. */
    fun dispatch(event: PointerEvent) {
        if (job == null) job = hostScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { block() }
        currentEvent = event
        for (pass in PointerEventPass.entries) waiting?.takeIf { it.first == pass }?.let { waiting = null; it.second.resume(event) }
    }

    companion object {
        /** Every pointerInput composed in a living activity, the latest last. */
        @JvmField val composed = ArrayList<SuspendingPointerInputElement>()
    }
}

// Kept in composed until the hosting activity goes
private fun Modifier.keepPointerInput(keys: List<Any?>, block: suspend PointerInputScope.() -> Unit) =
    then(SuspendingPointerInputElement(keys, block).also { e ->
        SuspendingPointerInputElement.composed += e
        hostScope.coroutineContext[Job]?.invokeOnCompletion { SuspendingPointerInputElement.composed -= e }
    })
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit) = keepPointerInput(listOf(key1), block)
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit) = keepPointerInput(listOf(key1, key2), block)
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit) = keepPointerInput(keys.toList(), block)
