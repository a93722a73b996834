/*
 * Keeps per-user activity values in a key-value store named user_record, with static in-memory
 * copies shared by every instance. Each getter fills its copy from storage on first call and
 * returns the copy on later calls. setIntoAppDay and addActiveTime write both the copy and
 * storage, and addActiveTime also reports an ActiveTime stat event.
 */
package app.analytics2;

import event.StatAnalytics;
import event.StatEvent;
import kotlin.ranges.RangesKt;
import app.storage.MmkvStore;

public final class UserRecord extends MmkvStore {

    /**
     * Single shared instance; its store id is the value of MmkvStore's lazily resolved instance.
     */
    public static final UserRecord USER_RECORD = new UserRecord((String) MmkvStore.Companion.getLazyInstance().getValue(),
            "user_record");
    // -1 marks a value not yet loaded from storage
    public static long cachedActiveTime = -1L;
    public static int cachedIntoAppDay = -1;
    public static long cachedNewUserActiveTime = -1L;
    public static long cachedActiveUserActiveTime = -1L;
    public static int cachedDay = -1;
    public static long cachedUserLastActiveTime = -1L;

    /**
     * A missing key yields 0, which is then cached; a stored -1 equals the not-loaded marker, so
     * it would be read from storage again on each call.
     */
    public final long getNewUserActiveTime() {
        if (cachedNewUserActiveTime == -1L) {
            cachedNewUserActiveTime = getLong("new_user_active_time", 0L);
        }
        return cachedNewUserActiveTime;
    }

    // Updates the cached "into app day" value
    public final void setIntoAppDay(int day) {
        // The key into_app_day is also written, so the copy and storage stay in step.
        cachedIntoAppDay = day;
        putInt("into_app_day", day);
    }

    public final long getUserLastActiveTime() {
        if (cachedUserLastActiveTime == -1L) {
            cachedUserLastActiveTime = getLong("user_last_active_time", 0L);
        }
        return cachedUserLastActiveTime;
    }

    public final long getActiveUserActiveTime() {
        if (cachedActiveUserActiveTime == -1L) {
            cachedActiveUserActiveTime = getLong("active_user_active_time", 0L);
        }
        return cachedActiveUserActiveTime;
    }

    public final int getIntoAppDay() {
        if (cachedIntoAppDay == -1) {
            cachedIntoAppDay = getInt("into_app_day", 0);
        }
        return cachedIntoAppDay;
    }

    // Adds time to the active user timer and reports it
    public final void addActiveTime(long timeDelta) {
        // Each delta is clamped to 0..14,400,000 ms (four hours): a negative delta adds 0, and a
        // five-hour delta adds 14,400,000.
        long normalizedTime = RangesKt.coerceIn(timeDelta, 0L, 14400 * 1000L);
        // The total is read through the getter so that the stored value is loaded first, rather
        // than adding to the -1 marker.
        cachedActiveUserActiveTime = getActiveUserActiveTime() + normalizedTime;
        putLong("active_user_active_time", cachedActiveUserActiveTime);
        // The event is reported only after the new total is written, and it carries no duration.
        StatAnalytics.INSTANCE.report(StatEvent.ActiveTime);
    }

    public UserRecord(String mmkvId, String name) {
        super(mmkvId, name);
    }
}
