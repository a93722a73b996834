package app.dialog.action

/** The base of the picture result screen's one-shot actions. */
abstract class ActionBase

object ShowPromosAction : ActionBase()

data class SaveImageResult(val success: Boolean) : ActionBase()

data class ShareResult(val success: Boolean) : ActionBase()
