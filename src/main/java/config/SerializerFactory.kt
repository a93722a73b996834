package config

import appinfo.AppInfo

/** The install-age windows of the milestone events: the first day, the first two days, the first 72 hours. */
object SerializerFactory {
    private val age get() = System.currentTimeMillis() - AppInfo.installInfo().installTime
    val day1Enabled get() = age < 86_400_000L
    val day2CumulativeEnabled get() = age < 2 * 86_400_000L
    val activity72hEnabled get() = age < 3 * 86_400_000L
    val enabled get() = day1Enabled
}
