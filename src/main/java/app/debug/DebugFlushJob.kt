/*
 * Flips DebugLogger's flush toggle 200 ms after being launched through DetailTracker. It then
 * clears flushScheduled so that logEvent can schedule another flush.
 */
package app.debug

import kotlinx.coroutines.delay
import tracking.DetailTracker

object DebugFlushJob {

    fun schedule() {
        DetailTracker.launch {
            run()
        }
    }

    private suspend fun run() {
        delay(200)
        DebugLogger.flushToggleState.value = !DebugLogger.flushToggleState.value
        DebugLogger.flushScheduled = false
    }

}
