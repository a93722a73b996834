/*
 * UiAction carrying the initial layout and bottom piece lists as mutable ArrayLists.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem

data class PlayInit(
    val layoutList: ArrayList<PieceItem>,
    val bottomList: ArrayList<PieceItem>
) : UiAction()
