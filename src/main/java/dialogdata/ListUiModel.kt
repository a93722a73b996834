package dialogdata

import com.renleria.puzzle.data.model.JigsawDetail

/** A finished picture to share (isImage) or save. */
data class ListUiModel(val detail: JigsawDetail, val isImage: Boolean)

/** A delete dialog's item: its picture url, aspect ratio and the delete callback. */
data class ActionPayload(val data: Any, val url: String?, val ratio: Float, val onDelete: Function1<Any?, Unit>?)
