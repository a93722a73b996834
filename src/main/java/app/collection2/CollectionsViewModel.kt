/*
 * The collections page's view model. An intent starts a load unless one is already running or all
 * pages have arrived. An initial-load intent empties the list first. The actual fetch runs in
 * loadCollections on the view model's scope.
 */
package app.collection2

import app.memorycache.CollectionEvent
import app.pool.ListEvent
import app.pool.PostPoolEntry
import app.settings.SettingsViewModelHolder
import intents.ListIntent
import paging.state.LoadInitList
import paging.state.LoadMoreList

/** The collections page's view model: the server's collections a page at a time, each marked when the player keeps it. */
class CollectionsViewModel : SettingsViewModelHolder.StateHolder() {
    val collections = ArrayList<CollectionEvent>()
    val pendingCollections = ArrayList<CollectionEvent>()
    val pageSize = 20
    /**
     * Volatile because it is written by the loading coroutine and read by handleIntent.
     */
    @Volatile
    var noMoreData = false

    override fun initialEvent(): SettingsViewModelHolder.ListEvent = PostPoolEntry(emptyList<CollectionEvent>())

    fun postEvent(event: ListEvent) = sendEvent(event)

    fun postPool(entry: PostPoolEntry) = postState(entry)

    fun handleIntent(intent: ListIntent) {
        // Loads never overlap. LoadMoreList is ignored once noMoreData is set, but LoadInitList
        // still goes through.
        if (loadState == SettingsViewModelHolder.LoadStatus.Loading || intent is LoadMoreList && noMoreData) return
        loadState = SettingsViewModelHolder.LoadStatus.Loading
        // The list is cleared under its own lock, because the loader may be appending to it.
        if (intent is LoadInitList) synchronized(collections) { collections.clear() }
        launch(null) { loadCollections(this@CollectionsViewModel) }
    }
}
