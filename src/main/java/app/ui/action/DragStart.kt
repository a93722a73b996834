/*
 * Data action recording which piece is dragged and a flag named isLayout.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class DragStart(
    val dragItem: PieceItem,
    val isLayout: Boolean
) : iL1IlIiI_2()
