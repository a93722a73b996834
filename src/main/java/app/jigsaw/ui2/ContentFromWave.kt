/*
 * Connects the play screen's board and piece tray to the shared BoardState. Three drag handlers
 * live in playState.layers under PieceSource keys. Each is built only when its key is missing, so
 * later compositions reuse the same objects and any drag state they hold. The board Box feeds its
 * pointer input to those handlers, while the lower Box draws bottomList and routes its drags
 * through four BoardGestureCallback indices.
 */
package app.jigsaw.ui2

import SYTEDOR.SplashStyle
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import app.gesture.CacheFactory
import app.gesture.awaitDragGestures
import app.jigsaw.JigsawLevel
import app.jigsaw.detail.PuzzleGame
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.res.dimensionResource
import app.puzzle.drag.BoardState
import app.puzzle.drag.LazyListDragHandler
import app.puzzle.drag.ModalPieceMotion
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceSource
import app.screen.ScreenSize
import puzzle.R
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

/** Sets up the board's layers once (board pieces, pinch container, tray over bottomList), then composes the board and draws the tray's pieces. */
@Composable
fun ContentFromWave(
    palette: SplashStyle, playState: BoardState, jigsawData: JigsawLevel?, levelPadding: Dp, topLayoutPosBottomInParent: State<Float>,
    topLimit: Dp, isFinished: State<Boolean>, bottomList: SnapshotStateList<PieceItem>, layoutList: SnapshotStateList<PieceItem>,
    isFirst: MutableState<Boolean>, viewModel: PuzzleGame, scale: MutableFloatState, onAnimFinished: () -> Unit,
) {
    // Built only on first use; the Container layer below fetches this same object as its delegate.
    val content = playState.layers.getOrPut(PieceSource.Content) {
        PieceDragHandler(playState, 1f, 4f, px(R.dimen.play_piece_drag_anti_shake_padding), px(R.dimen.play_piece_drag_join_distance))
    }
    // The delegate is set only when this layer is created, so it keeps the Content handler that
    // existed at that moment.
    playState.layers.getOrPut(PieceSource.Container) { ModalPieceMotion(playState, PieceSource.Container, 4f, 0, 1).apply { delegate = content } }
    (playState.layers.getOrPut(PieceSource.BottomList) {
        // The item size goes in twice, as truncated pixels and as the raw dp value: a 60dp item at
        // density 2.75 gives 165 and 60f.
        LazyListDragHandler(playState, PieceSource.BottomList, 1f, px(R.dimen.play_piece_list_item_size).toInt()).apply { listState = LazyListState(); pieceSize2 = dimensionResource(R.dimen.play_piece_list_item_size).value }
    } as LazyListDragHandler).pieces = bottomList
    // Once finished, the whole picture shows over the board and fades out (scale is its alpha)
    LaunchedEffect(isFinished.value) { if (isFinished.value) hintFadeEffect(isFirst, viewModel, scale) }
    // The board takes a drag through kinds 4-7 and a pinch through the board's PieceDragHandler; the tray a drag through kinds 0-3
    Box(Modifier.pointerInput(PieceSource.Container, playState) { pointerInputCoroutine(playState) }.pointerInput(PieceSource.Content, playState) {
        // This PieceDragHandler is the app.jigsaw.ui2 class, not the imported app.puzzle.drag one
        // kept in the layers, and a fresh CacheFactory is made for each gesture.
        awaitEachGesture { with(CacheFactory()) { transformGestureHandler(true, null, app.jigsaw.ui2.PieceDragHandler(playState), null) } }
    }) {
        // Without level data the board Box stays empty; PieceBoardContent returns a composable
        // that is called at once.
        jigsawData?.let { PieceBoardContent(playState, it, 1f, layoutList, isFirst, viewModel, scale, onAnimFinished)() }
    }
    // Converts back to dp for the cell views: 165px at density 2.75 gives 60.
    val size = playState.pieceSizePx / ScreenSize.density
    Box(Modifier.pointerInput(PieceSource.BottomList, playState) {
        awaitDragGestures(BoardGestureCallback(playState, 0), BoardGestureCallback(playState, 1), BoardGestureCallback(playState, 2), BoardGestureCallback(playState, 3))
    }) {
        for (p in bottomList) if (p is PieceGroup) PieceGroupView(Modifier, size, size, 0f, p) else PieceItemView(Modifier, size, size, 0f, p)
    }
}

/**
 * A dimension's dp value times the screen density, so 8dp at density 3 gives 24f pixels.
 */
@Composable
private fun px(id: Int) = dimensionResource(id).value * ScreenSize.density
