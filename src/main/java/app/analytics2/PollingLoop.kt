/*
 * Stamps SerializerFactory.startTime, then calls tick() each minute until the scope is cancelled
 * or newUserActiveTime reaches 1,800,000 ms (30 minutes).
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import session.SerializerFactory

suspend fun CoroutineScope.runPollingLoop() {
    SerializerFactory.startTime = System.currentTimeMillis()
    while (isActive && UserRecord.USER_RECORD.newUserActiveTime < 1800 * 1000L) {
        delay(60 * 1000L)
        SerializerFactory.tick()
    }
}
