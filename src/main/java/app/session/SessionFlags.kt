package app.session

import appinfo.AppInfo

object SessionFlags {
    /** Within a day of install. */
    val isFirstDay get() = System.currentTimeMillis() - AppInfo.installInfo().installTime < 86_400_000L
}
