package app.pool

import app.settings.SettingsViewModelHolder

/** Where a page load of the collections page stands. */
sealed class ListEvent : SettingsViewModelHolder.LoadResult {
    object Loading : ListEvent()

    data class Loaded(val noMore: Boolean) : ListEvent()

    object Error : ListEvent()
}

/** The collections page's list as shown. */
data class PostPoolEntry(val items: List<*>) : SettingsViewModelHolder.ListEvent
