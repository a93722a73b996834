/*
 * UiAction carrying a read-only List of pieces for the bottom list.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem

data class UpdateBottomList(
    val list: List<PieceItem>
) : UiAction()
