/*
 * Wraps one JigsawDetail, and toString drops the Event suffix the data class would otherwise
 * print.
 */
package app.dialog.action

import com.renleria.puzzle.data.model.JigsawDetail

data class RemoveWatermarkEvent(
    val detail: JigsawDetail
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "RemoveWatermark(detail=$detail)"
}
