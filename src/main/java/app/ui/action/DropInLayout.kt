/*
 * Data action for dropping a dragged piece into the layout, with a drag-over flag.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class DropInLayout(
    val dragItem: PieceItem,
    val isDragOver: Boolean,
) : iL1IlIiI_2()
