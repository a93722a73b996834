/*
 * A UiAction that stores its ArrayList<*> by reference, so later changes to that list show through
 * this action.
 */
package app.ui.action

import java.util.ArrayList

data class UpdateLayoutList(val list: ArrayList<*>) : UiAction()
