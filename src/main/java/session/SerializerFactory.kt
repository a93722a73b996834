package session

import app.analytics2.UserRecord

/** The new user's active-time clock: each tick adds the time since the last one. */
object SerializerFactory {
    var startTime = 0L

    fun tick() {
        val now = System.currentTimeMillis()
        UserRecord.cachedNewUserActiveTime = UserRecord.USER_RECORD.newUserActiveTime + (now - startTime)
        UserRecord.USER_RECORD.putLong("new_user_active_time", UserRecord.cachedNewUserActiveTime)
        startTime = now
    }
}
