/*
 * Data action for dropping a dragged piece into the bottom list at intoIndex, with a drag-over
 * flag.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class DropInBottomList(
    val dragItem: PieceItem,
    val intoIndex: Int,
    val isDragOver: Boolean
) : iL1IlIiI_2()
