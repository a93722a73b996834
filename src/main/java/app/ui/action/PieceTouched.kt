package app.ui.action

/** A piece tapped on the board goes back to the tray, as TapInLayout does. */
typealias PieceTouched = TapInLayout
