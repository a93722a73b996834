/*
 * Pairs a new PieceGroup with an ArrayList<*> whose elements have no declared type.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceGroup
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

import java.util.ArrayList

data class PieceJoinGroup(
    val newGroup: PieceGroup, val oldList: ArrayList<*>
) : iL1IlIiI_2()
