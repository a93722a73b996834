package app.ui.action

/** Stops the looping play guide. */
object PlayExit : UiAction()

/** Shows the result once the puzzle is finished. */
object ShowFinish : UiAction()

/** Turns the grid off. */
object GridToggled : UiAction()

/** Clears the finished flag and shows the result layer. */
object HideLoading : UiAction()

/** Starts a hint run on the board. */
object ShowHint : UiAction()
