/*
 * Builds the board's composable around a shared BoardState. During layout the measured size is
 * written into board.boardSize, and on each draw the board's scale and offset are read back to
 * transform everything inside. The Box stacks its children, so the hint overlay, added last,
 * covers the pieces.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import app.jigsaw.detail.PuzzleGame
import app.jigsaw.JigsawLevel
import app.puzzle.drag.BoardState
import com.renleria.puzzle.game.core.PieceItem

// Board content: the piece layer, plus the hint overlay while it is visible
internal fun PieceBoardContent(
    board: BoardState,
    pieceSpec: JigsawLevel,
    spacing: Float,
    pieces: SnapshotStateList<PieceItem>,
    hintVisible: MutableState<Boolean>,
    hintController: PuzzleGame,
    hintAlpha: MutableFloatState,
    onHintFinished: () -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .onGloballyPositioned { coordinates -> board.boardSize = coordinates.size }
            .graphicsLayer {
                // Scale and translation live in the graphics layer, so they move and zoom the
                // drawing without changing layout; the size reported above stays the unscaled one.
                scaleX = board.boardScale
                scaleY = board.boardScale
                translationX = board.boardOffset.x
                translationY = board.boardOffset.y
            }
            .drawWithContent {
                // The children draw first, so the piece borders end up on top of both the pieces
                // and the hint.
                drawContent()
                drawPieceBorders(pieceSpec, spacing)
            },
        contentAlignment = Alignment.Center
    ) {
        PlayState.DrawPieces(
            board = board,
            pieces = pieces
        )
        if (hintVisible.value) {
            ShowPuzzleDetail(
                hintController.detail,
                hintAlpha,
                onHintFinished
            )
        }
    }
}
