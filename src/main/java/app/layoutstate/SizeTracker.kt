package app.layoutstate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** The measured size of a layout; each change is handed to onSizeChanged. */
class SizeTracker(val sizeState: MutableState<IntSize>, val onSizeChanged: suspend (IntSize) -> Unit)

/** Tells the tracker's listener the size it now holds. */
class SizeChangeTask(private val tracker: SizeTracker, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = tracker.onSizeChanged(tracker.sizeState.value)
}
