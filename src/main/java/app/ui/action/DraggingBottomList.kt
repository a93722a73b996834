/*
 * Packs a dragged PieceItem, a target index and a drag-over flag into one value.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class DraggingBottomList(
    val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean
) : iL1IlIiI_2()
