/*
 * Adapts a four-argument drag-move callback so that it forwards the virtual position, physical
 * position and scale to the board's controller for the container piece source, but only while the
 * board is interactive.
 */
package app.jigsaw.ui2

import androidx.compose.ui.geometry.Offset
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceSource

class PieceDragHandler(
    val boardState: BoardState,
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(
        virtualPosition: Offset,
        physicalPosition: Offset,
        scale: Float,
        zIndex0: Float,
    ) {
        // The source is fixed, so every move passed through this handler goes to the container's
        // controller.
        val pieceSource = PieceSource.Container

        // Gestures are forwarded only while the board accepts interaction.
        if (boardState.isInteractive) {
            boardState.controllerFor(pieceSource).onDragMove(
                boardState.coroutineScope,
                virtualPosition,
                physicalPosition,
                scale,
            )
        }
    }
}
