package app.paging.state

import app.settings.SettingsViewModelHolder

/** A list before its first load. */
object ListIdle : SettingsViewModelHolder.ListEvent

/** The list shown is still fresh; nothing was loaded. */
object CacheHit : SettingsViewModelHolder.LoadResult

/** The daily list: month titles and days, in order. */
data class DailyList(val dataList: List<*>) : SettingsViewModelHolder.ListEvent
