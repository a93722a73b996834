/*
 * A UiAction that holds one PieceItem; its data class equality compares only that item.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem

data class PiecePlaced(val pieceItem: PieceItem) : UiAction()
