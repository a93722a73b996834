/*
 * Has the same three fields as DraggingBottomList but is a separate type, so handlers can tell the
 * two apart by type.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class DraggingLayout(
    val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean
) : iL1IlIiI_2()
