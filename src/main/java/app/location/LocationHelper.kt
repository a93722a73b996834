package app.location

import util.IpAddressParser
import kotlin.math.abs

object LocationHelper {
    /** A cache is stale once it is an hour old or from another day, as the init data's. */
    fun isCacheExpired(cacheTime: Long, now: Long): Boolean =
        abs(now - cacheTime) >= 60 * 60 * 1000L || !IpAddressParser.isSameDay(cacheTime, now)
}
