/*
 * Holds one PieceItem; its equality and hash code depend only on that item.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class TapInLayout(val tapItem: PieceItem) : iL1IlIiI_2()
