/*
 * Every five minutes this loop adds the elapsed wall-clock time to the active-time total and
 * writes it to UserRecord.cachedUserLastActiveTime and the "user_last_active_time" key.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.trackActiveTime() {
    if (isActive) {
        var userActiveTime = System.currentTimeMillis()
        // The first five minutes are waited out before anything is written, so runs shorter than
        // one interval add nothing.
        delay(5 * 60 * 1000L)
        while (true) {
            UserRecord.USER_RECORD.let {
                // add the time since the last check, capped at four hours
                UserRecord.cachedUserLastActiveTime =
                    it.userLastActiveTime + (System.currentTimeMillis() - userActiveTime).coerceIn(
                        0L,
                        4 * 60 * 60 * 1000L
                    )
                it.putLong("user_last_active_time", UserRecord.cachedUserLastActiveTime)
            }
            // The write comes before the cancellation check, so the interval that just ended is
            // still saved.
            if (!isActive) {
                break
            }
            userActiveTime = System.currentTimeMillis()
            delay(5 * 60 * 1000L)
        }
    }
}
