package app.config

import app.debug.DebugLogger

/**
 * The app's id on the server; the debug setting overrides it, and 0 or less lets the repository use its default.
 */
object AppIdProvider {
    fun getAppId(): Int = DebugLogger.getAppIdDebug()
}
