package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.jigsaw.ui2.TipTimer
import app.library.widget.AnimationConfig
import app.player.PlaybackController
import app.puzzle.drag.BoardState
import app.ui.action.UiAction
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.flow.filterIsInstance

/** Applies the game's actions to the play screen's lists and flags while the screen collects them. */
suspend fun collectPlayEvents(
    vm: PuzzleGame,
    layoutPieces: SnapshotStateList<PieceItem>,
    trayPieces: SnapshotStateList<PieceItem>,
    playback: PlaybackController?,
    board: BoardState,
    isProcessing: MutableState<Boolean>,
    tips: TipTimer,
    isGridVisible: MutableState<Boolean>,
    tipsAnim: AnimationConfig,
    isHintVisible: MutableState<Boolean>,
    isAutoSolve: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isResultVisible: MutableState<Boolean>,
) = vm.actionFlow.filterIsInstance<UiAction>().collect(
    PieceEventCollector(layoutPieces, trayPieces, playback, board, isProcessing, tips, vm, isGridVisible, tipsAnim, isHintVisible, isAutoSolve, isLoading, isResultVisible)
)
