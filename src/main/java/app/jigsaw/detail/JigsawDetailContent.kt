/*
 * Builds the full-screen jigsaw detail screen entirely from state holders supplied by the caller,
 * and keeps no state of its own. The root Box reports its layout bounds to the board state and
 * paints the app background. When the screen is visible and the session has loaded jigsaw data,
 * nearly every holder is handed to JigsawDetailLayout inside a DynamicAdSlot; if visible but the
 * data is still null, only a back bar is shown. A progress banner, the offline content and the
 * drag overlay are composed after that branch on every pass, so the Box draws them above the
 * board.
 */
package app.jigsaw.detail

import app.jigsaw.ui2.TipTimer
import app.jigsaw.ui2.DragOverlay
import app.library.widget.BannerHost
import app.library.widget.DynamicAdSlot
import app.library.widget.SlotScope
import app.puzzle.drag.BoardState
import app.jigsaw.GridPosition
import app.player.PlaybackController
import app.ui.action.PlayUiState
import app.theme.AppColors
import app.ui.transition.TopBarBack
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import com.facebook.appevents.i1lLLiILI
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Every parameter is a shared holder; reading isVisibleState and sessionHolder during composition
 * makes this content recompose when they change, while the rest are passed through untouched.
 */
class JigsawDetailContent(
    val boardState: BoardState,
    val isVisibleState: State<Boolean>,
    val game: PuzzleGame,
    val isOfflineState: State<Boolean>,
    val isDraggingState: State<Boolean>,
    val sessionHolder: MutableState<PlayUiState>,
    val history: SnapshotStateList<HandMove>,
    val selectedPieces: SnapshotStateList<Any?>,
    val detail: JigsawDetail,
    val progressIndex: MutableIntState,
    val gridPosition: GridPosition,
    val showHint: MutableState<Boolean>,
    val showMenu: MutableState<Boolean>,
    val showTip: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val playbackController: PlaybackController,
    val session: TipTimer,
    val showDialog: MutableState<Boolean>,
    val pieceStore: MutableState<Any?>,
    val scope: SlotScope,
    val pieceList: SnapshotStateList<DragPiece>,
    val backVisible: MutableState<Boolean>,
    val isPaused: MutableState<Boolean>,
    val elapsed: MutableState<Long>,
    val moves: MutableState<Int>,
    val boardItems: SnapshotStateList<Any?>,
    val progressState: State<Int>,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content().
     */
    @Composable
    operator fun invoke() {
        // onGloballyPositioned feeds boardState.updateBounds after layout, even while the board
        // itself is hidden, so the bounds can be known before the layout appears.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { boardState.updateBounds(it) }
                .background(
                    color = AppColors.background,
                    shape = RectangleShape,
                ),
        ) {
            if (isVisibleState.value) {
                // Copying the value into a local lets the null check smart-cast it, so
                // JigsawDetailLayout receives a non-null level.
                val level = sessionHolder.value.jigsawData
                if (level != null) {
                    DynamicAdSlot(
                        Modifier.fillMaxSize(),
                        content = {
                            JigsawDetailLayout(
                                game,
                                boardState,
                                isOfflineState,
                                level,
                                history,
                                selectedPieces,
                                detail,
                                progressIndex,
                                gridPosition,
                                showHint,
                                showMenu,
                                showTip,
                                isLoading,
                                playbackController,
                                session,
                                showDialog,
                                pieceStore,
                                scope,
                                pieceList,
                                sessionHolder,
                                isDraggingState,
                                backVisible,
                                isPaused,
                                elapsed,
                                moves,
                                boardItems,
                            )
                        },
                    )
                } else {
                    // Reached only when the screen is visible but jigsawData is still null,
                    // leaving the user a way to leave through game.onBack().
                    TopBarBack(
                        themeActive = true,
                        onBack = { game.onBack() },
                    )
                }
            }
            // progressState is read only here, inside the banner, and not by the board layout.
            BannerHost(content = { ProgressOverlay(progressState, game) })
            // Receives the same isOfflineState that JigsawDetailLayout gets, together with the
            // fixed DetailDefaults.offlineContent.
            i1lLLiILI(isOfflineState, DetailDefaults.offlineContent)
            // isDraggingState drives both this overlay and the board layout; being last, the
            // overlay draws above everything else.
            DragOverlay(isDraggingState)
        }
    }
}
