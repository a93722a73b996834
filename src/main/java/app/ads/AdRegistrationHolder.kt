package app.ads

import app.debug.DebugLogger
import app.startup3.DetailViewModel
import app.startup3.HomeScreen

/** The ad registration of a finished picture; "more puzzle" releases it after the quit_paint ad and goes back to the pictures on home. */
object AdRegistrationHolder {
    fun release() {
        DebugLogger.appendLog("ad registration released")
        DetailViewModel.navigate(HomeScreen.HOME_SCREEN.route, HomeScreen.HOME_SCREEN.route, true)
    }
}
