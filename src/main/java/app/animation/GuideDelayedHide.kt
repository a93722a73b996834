/*
 * Waits one second, then restarts unless finished became true during the wait.
 */
package app.animation

import kotlinx.coroutines.delay

internal suspend fun AnimationLauncher.delayedHide() {
    delay(1000L)
    if (!finished) restart()
}
