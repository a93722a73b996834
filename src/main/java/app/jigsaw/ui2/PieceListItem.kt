/*
 * Supplies the content for each index of a lazy list over an immutable list of pieces;
 * Modifier.animateItem lets each cell animate when items are added, removed or reordered.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.ui.Modifier
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// Item content for a lazy list of pieces; groups and single pieces use different cells
internal fun PieceListItem(
    pieces: PersistentList<PieceItem>,
    itemWidth: Float,
    itemHeight: Float,
    gap: Float
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val piece = pieces[index]
    val modifier = Modifier.animateItem()
    if (piece is PieceGroup) {
        // Only PieceGroup items get the group cell; every other piece uses the single-piece cell,
        // and both receive the same modifier, size and gap.
        PieceGroupView(
            modifier,
            itemWidth,
            itemHeight,
            gap,
            piece
        )
    } else {
        PieceItemView(
            modifier,
            itemWidth,
            itemHeight,
            gap,
            piece
        )
    }
}
