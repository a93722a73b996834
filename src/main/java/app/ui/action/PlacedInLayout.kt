/*
 * Data action naming a piece placed in the layout and whether sound plays.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class PlacedInLayout(
    val placedItem: PieceItem,
    val playSound: Boolean
) : iL1IlIiI_2()
