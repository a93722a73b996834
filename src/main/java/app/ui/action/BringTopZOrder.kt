/*
 * Holds one ArrayList<*>; its element type is unchecked, so readers must cast each element.
 */
package app.ui.action

import com.moloco.sdk.internal.publisher.iL1IlIiI_2

import java.util.ArrayList

data class BringTopZOrder(val pieceList: ArrayList<*>) : iL1IlIiI_2()
