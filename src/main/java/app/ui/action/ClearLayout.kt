/*
 * A UiAction that carries an ArrayList<*>; its elements have no declared type.
 */
package app.ui.action

import java.util.ArrayList

data class ClearLayout(val list: ArrayList<*>) : UiAction()
