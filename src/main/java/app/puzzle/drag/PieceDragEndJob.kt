package app.puzzle.drag

import app.jigsaw.DragState
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.delay

suspend fun PieceDragEndJob(
    dragState: PieceSyncState,
    controller: BoardState,
    item: PieceItem,
) {
    item.updateDragState(DragState.Normal)
    delay(20)

    // Release and removal happen together under the lock on controller.dragEntries.
    synchronized(controller.dragEntries) {
        dragState.item.finish()
        controller.dragEntries.remove(dragState.item)
    }
}
