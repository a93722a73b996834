package app.jigsaw.ui2

import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceSource

class PieceGroupCallback(
    val boardState: BoardState,
) : () -> Unit {

    override fun invoke() {
        val pieceSource = PieceSource.Container

        if (boardState.isInteractive) {
            // The listener hears of the start before the controller does. With no listener, only
            // the controller is called.
            boardState.gestureListener?.onGestureStart()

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
            // The listener hears of the end before the controller does.
            boardState.gestureListener?.onGestureEnd()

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
            boardState.isInteractive = true
        }
    }
}
