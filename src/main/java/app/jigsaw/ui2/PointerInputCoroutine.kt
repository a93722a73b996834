package app.jigsaw.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.awaitDragGestures
import app.puzzle.drag.BoardState

// The board's four gesture callbacks are DragTargetHandler's kinds 4 to 7
typealias BoardGestureCallback = DragTargetHandler

/**
 * Indices 4 to 7 select the four callbacks, all sharing one owner.
 */
internal suspend fun PointerInputScope.pointerInputCoroutine(
	owner: BoardState,
) {
	// Each callback is selected by its index inside BoardGestureCallback.
	awaitDragGestures(
		BoardGestureCallback(owner, 4),
		BoardGestureCallback(owner, 5),
		BoardGestureCallback(owner, 6),
		BoardGestureCallback(owner, 7),
	)
}
