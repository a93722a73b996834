package app.dialog.action

/** The picture result screen's state: the grid's column count. */
data class ScreenState(@JvmField val columns: Int)
