package piecefilter

import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

/** Matches the list entry of [group] by its index; [kind] names the call site. */
class GroupMatcher(val group: PieceGroup, val kind: Int) : (PieceItem) -> Boolean {
    override fun invoke(other: PieceItem) = other.index == group.index
}
