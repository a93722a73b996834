// Stand-in for Jetpack Compose ui.input.pointer: pointer event types; no events arrive since nothing is laid out.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    @JvmField val IIILLlIi1IilI: Long,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    val id get() = IIILLlIi1IilI
    var isConsumed = false; private set
    fun consume() { isConsumed = true }
    fun i1lLLiILI() = consume()
}

fun PointerInputChange.positionChange() = if (isConsumed) Offset.Zero else position - previousPosition

object PointerEventKt {
    /** positionChange, packed; [ignoreConsumed] counts consumed changes too. */
    @JvmStatic fun II1IlLi1iL(change: PointerInputChange, ignoreConsumed: Boolean) =
        if (change.isConsumed && !ignoreConsumed) 0L else (change.position - change.previousPosition).i1lLLiILI
}

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope : Density {
    val size: IntSize
    val currentEvent: PointerEvent
    val viewConfiguration: ViewConfiguration
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

interface PointerInputScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit) = this
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit) = this
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit) = this
