/*
 * Wraps the same ListUiModel type as ShareSaveDialogEvent, but prints ShareSave rather than
 * ShareSaveDialog.
 */
package app.dialog.action

import dialogdata.ListUiModel

data class ShareSaveEvent(
    val data: ListUiModel
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "ShareSave(data=$data)"
}
