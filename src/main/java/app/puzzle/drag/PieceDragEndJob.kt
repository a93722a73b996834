package app.puzzle.drag

import app.jigsaw.DragState
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.delay

suspend fun PieceDragEndJob(
    dragState: PieceSyncState,
    controller: PieceBoard,
    item: PieceItem,
) {
    item.updateDragState(DragState.Normal)
    delay(20)

    // Release and removal happen together under the lock on controller.items.
    synchronized(controller.items) {
        dragState.item.release()
        controller.items.remove(dragState.item)
    }
}
