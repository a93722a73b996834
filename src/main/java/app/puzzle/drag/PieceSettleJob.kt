/*
 * Polls dragState.settling every 20 ms, at most 20 times (about 400 ms), then commits the settle.
 */
package app.puzzle.drag

import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.delay

suspend fun PieceSettleJob(
    dragState: PieceSyncState,
    controller: PieceBoard,
    from: PieceSource,
    item: PieceItem,
) {
    var iterations = 0
    while (dragState.settling && iterations < 20) {
        delay(20)
        iterations++
    }
    // This is cleared here too, so settling also ends when the wait times out.
    dragState.settling = false
    controller.commitSettle(from, dragState, item)
}
