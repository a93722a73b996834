package app.ads

import app.debug.DebugLogger

/** The ad registration of a finished picture; "more puzzle" releases it after the quit_paint ad. */
object AdRegistrationHolder {
    fun release() = DebugLogger.appendLog("ad registration released")
}
