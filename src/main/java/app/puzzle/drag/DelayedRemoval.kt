/*
 * Waits 150 ms, then finishes the entry and drops it from the board.
 */
package app.puzzle.drag

import kotlinx.coroutines.delay
import model.DragEntry

suspend fun delayedRemoval(
    item: DragEntry,
    board: BoardState
) {
    delay(150L)
    item.finish()
    board.dragEntries.remove(item)
}
