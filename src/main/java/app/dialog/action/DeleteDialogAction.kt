/*
 * Wraps an ActionPayload as an ActionBase action, and equality follows the payload.
 */
package app.dialog.action

import dialogdata.ActionPayload

data class DeleteDialogAction(
    val data: ActionPayload
) : ActionBase() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
