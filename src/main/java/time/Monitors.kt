package time

import java.util.TimeZone

object Monitors {
    /**
     * Local calendar days from start to end (epoch milliseconds), so two times on the same day give 0.
     */
    fun daysBetween(start: Long, end: Long): Int {
        val zone = TimeZone.getDefault()
        return (Math.floorDiv(end + zone.getOffset(end), 86400000L) - Math.floorDiv(start + zone.getOffset(start), 86400000L)).toInt()
    }
}
