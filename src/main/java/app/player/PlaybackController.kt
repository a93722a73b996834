/*
 * Controls when the play guide runs, around a board state that it registers itself with. resume()
 * schedules a keyed guide task that launches the piece scroll job. stop() sets the stopped flag,
 * cancels that task and any job, and clears the current piece. The scroll job reads the stopped
 * flag before it posts anything.
 */
package app.player

import common.TaskScheduler
import kotlinx.coroutines.Job as DragTargetState
import melneTro.PuzzleStats
import kotlinx.coroutines.CoroutineScope as PanelConfig
import app.puzzle.drag.BoardState
import app.puzzle.drag.LazyListDragHandler
import app.puzzle.drag.PieceSource
import record.TaskKey
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

class PlaybackController(
    val playState: BoardState,
    val coroutineScope: PanelConfig
) {
    var job: DragTargetState? = null
    /**
     * Volatile, so a stop() call is seen by the scroll job running in a coroutine.
     */
    @Volatile
    var stopped: Boolean = false

    var shouldResume: Boolean = false

    val currentPiece = mutableStateOf<Any?>(null)

    init {
        this.playState.playback = this
    }

    fun stop() {
        stopped = true
        TaskScheduler.cancel(1, TaskKey.Guide, false)
        currentPiece.value = null
        job?.cancel()
        job = null
    }

    // The guide stops for good: a later resume does nothing
    fun release() {
        shouldResume = false
    }

    fun resume() {
        if (!shouldResume) return
        if (!PuzzleStats.isGameGuideEnabled()) return
        stopped = false

        // Posting under TaskKey.Guide lets stop() cancel this pending task by the same key.
        TaskScheduler.post(TaskKey.Guide, 3000, {
            stopped = false
            if (!PuzzleStats.isGameGuideEnabled()) return@post
            coroutineScope.launch {
                pieceScrollJob(
                    playState.controllerFor(PieceSource.BottomList) as LazyListDragHandler,
                    this@PlaybackController
                )
            }
        }, 1)
    }
}
