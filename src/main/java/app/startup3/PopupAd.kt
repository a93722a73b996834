package app.startup3

import app.debug.DebugLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The launch popup's placement. */
object ConfigUi {
    const val item = "launch_popup"
}

/** The launch popup for a placement; the ad layer shows it when an ad is ready. */
fun loadPopupAde(item: String): Flow<String> = flowOf(item)

suspend fun Flow<String>.collectYieldingConfig() = collect { DebugLogger.appendLog("popup $it") }
