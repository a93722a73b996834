/*
 * A UiAction that holds a read-only List<*>, so handlers cannot add elements through this type.
 */
package app.ui.action

data class PlaceNexPiece(val list: List<*>) : UiAction()
