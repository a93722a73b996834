package app.dialog.action

/** The share/save dialog opened (true) or closed. */
data class DialogToggleEvent(val shown: Boolean) : ActionBase()
