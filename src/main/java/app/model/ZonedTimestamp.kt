/*
 * Represents a millisecond value local to a time zone. Ordering, equality and hashing all use the
 * instant left after removing the zone's raw offset. It prints as year-month-day
 * hour:minute:second from a calendar read through calendar.value.
 */
package app.model

import app.callbacks.LambdaDispatcher
import app.lazy.LazyFactory
import app.lazy.LazyValue
import app.lazy.SettingsViewModel
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.text.StringsKt

class ZonedTimestamp(val millis: Long, val timezone: TimeZone) : Comparable<ZonedTimestamp> {
    val calendar: LazyValue<Calendar> = LazyFactory.lazyWithMode(
        SettingsViewModel.NONE,
        LambdaDispatcher(this, 9)
    )
    /**
     * For example, millis 7200000 with a raw offset of 3600000 gives 3600000, so it equals a UTC
     * timestamp of 3600000.
     */
    val utcMillis: Long = millis - timezone.rawOffset

    override fun compareTo(other: ZonedTimestamp): Int = utcMillis.compareTo(other.utcMillis)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ZonedTimestamp && utcMillis == other.utcMillis)
    }

    override fun hashCode(): Int = utcMillis.hashCode()

    override fun toString(): String {
        val calendar = this.calendar.value
        // Calendar months are zero-based, hence the +1.
        return ((calendar.get(1).toString() + "-") + (StringsKt.iilIilLll(2, (calendar.get(2) + 1).toString()) + "-")) +
            ((StringsKt.iilIilLll(2, calendar.get(5).toString()) + " ") + StringsKt.iilIilLll(2, calendar.get(11).toString())) +
            (":" + StringsKt.iilIilLll(2, calendar.get(12).toString())) +
            (":" + StringsKt.iilIilLll(2, calendar.get(13).toString()))
    }

    companion object {
        val UTC_ZONE = SimpleTimeZone(0, "UTC")
    }
}
