package comparators

import com.renleria.puzzle.game.core.PieceItem

/** Orders pieces by their sort index, lowest first; [kind] names the call site. */
class KeyOrderComparator(val kind: Int) : Comparator<PieceItem> {
    override fun compare(a: PieceItem, b: PieceItem) = a.sortIndex.compareTo(b.sortIndex)
}
