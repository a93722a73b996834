/*
 * Three no-argument callbacks share one board. Two of them forward drag start and drag end to the
 * container source's controller while the board is interactive, and the third turns interaction
 * back on unless the board is finished.
 */
package app.jigsaw.ui2

import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceSource

class PieceGroupCallback(
    val boardState: BoardState,
) : () -> Unit {

    override fun invoke() {
        val pieceSource = PieceSource.Container

        if (boardState.isInteractive) {
            boardState.controllerFor(pieceSource).onDragStart(boardState.coroutineScope)
        }
    }
}

class PieceGroupCallback2(
    val boardState: BoardState,
) : () -> Unit {

    override fun invoke() {
        val pieceSource = PieceSource.Container

        if (boardState.isInteractive) {
            boardState.controllerFor(pieceSource).onDragEnd(boardState.coroutineScope)
        }
    }
}

class PieceGroupEnableCallback(
    val boardState: BoardState,
) : () -> Unit {

    override fun invoke() {
        // A finished board stays locked.
        if (!boardState.isFinished) {
            // Setting this flag is what lets the two drag callbacks above forward calls again.
            boardState.isInteractive = true
        }
    }
}
