/*
 * Wraps the same ActionPayload as DeleteDialogAction under a different supertype, and prints
 * identical toString text.
 */
package app.dialog.action

import dialogdata.ActionPayload

data class DeleteDialogEvent(
    val data: ActionPayload
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
