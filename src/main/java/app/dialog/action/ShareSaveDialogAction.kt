/*
 * Wraps a ListUiModel as an ActionBase action, and toString omits the Action suffix.
 */
package app.dialog.action

import dialogdata.ListUiModel

data class ShareSaveDialogAction(
    val data: ListUiModel
) : ActionBase() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
