package jigsaw

import com.renleria.puzzle.game.core.PieceItem
import java.util.function.Predicate

/** A removeIf predicate over pieces that asks [match]; [kind] names the call site. */
class JigsawPredicate(val kind: Int, val match: (PieceItem) -> Boolean) : Predicate<PieceItem> {
    override fun test(t: PieceItem) = match(t)
}
