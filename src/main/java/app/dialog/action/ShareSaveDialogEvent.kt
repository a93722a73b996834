/*
 * Mirrors ShareSaveDialogAction under a different supertype, and prints the same toString text.
 */
package app.dialog.action

import dialogdata.ListUiModel

data class ShareSaveDialogEvent(
    val data: ListUiModel
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
