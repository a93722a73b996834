package playaction

import app.ui.action.UiAction

/** No hint is left; the paid way is offered. */
object NoHint : UiAction()

/** The last border piece was placed. */
object BorderCompleted : UiAction()

/** Progress reached a new band (20, 60 or 85 %). */
object ProgressMilestone : UiAction()
