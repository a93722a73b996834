/*
 * Runs one step of the play guide: it scrolls the bottom piece list to its start, waits briefly,
 * and then, unless playback was stopped meanwhile, posts a guide for the piece shown in the second
 * visible slot.
 */
package app.player

import app.puzzle.drag.LazyListDragHandler
import app.ui.action.ShowPlayGuide
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pieceScrollJob(
    gridState: LazyListDragHandler,
    playbackController: PlaybackController
) {
    gridState.listState?.let { state ->
        playbackController.coroutineScope.launch { state.scrollToItem(0) }
    }

    delay(100)
    if (playbackController.stopped) return

    // Takes visible slot 1, not 0, then maps its list index into pieces; if either lookup misses,
    // no guide is posted.
    val piece: PieceItem? = gridState.listState?.layoutInfo?.visibleItemsInfo?.getOrNull(1)
        ?.let { gridState.pieces.getOrNull(it.index) }

    if (piece != null) {
        playbackController.playState.post(ShowPlayGuide(piece))
    }
}
