package app.jigsaw.ui2

import com.renleria.puzzle.game.core.PieceItem

/** Matches list entries that hold the same piece index as [piece]; [kind] names the call site. */
class PieceMatcher(val piece: PieceItem, val kind: Int) : (PieceItem) -> Boolean {
    override fun invoke(other: PieceItem) = other.index == piece.index
}
