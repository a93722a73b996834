package app.paging.state

import app.settings.SettingsViewModelHolder

/** A list before its first load. */
object ListIdle : SettingsViewModelHolder.ListEvent

/** The list shown is still fresh; nothing was loaded. */
object CacheHit : SettingsViewModelHolder.LoadResult

/** The daily list: month titles and days, in order. */
sealed interface DailyUiState : SettingsViewModelHolder.ListEvent {
    val items: List<*>
}

data class LoadInitCached(override val items: List<*>) : DailyUiState

data class LoadInitSuccess(override val items: List<*>) : DailyUiState

data class DailyLoadMore(override val items: List<*>) : DailyUiState
