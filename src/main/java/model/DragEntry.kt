package model

import app.jigsaw.DragState
import com.renleria.puzzle.game.core.PieceItem

/**
 * A piece in the board's drag layer, from the start of its drag until its drop settles.
 */
class DragEntry(val piece: PieceItem? = null) {
    fun finish() {
        piece?.updateDragState(DragState.Normal)
    }
}
