/*
 * Keeps a paged, in-memory list of collection entries and publishes it as UI state. handleIntent
 * either reloads from offset 0 or appends from the current list size, in pages of 60 fetched by
 * CollectionRepository.query, and ignores new requests while loadState is Loading. EventBus
 * subscribers patch the same list when an entry is added, changed or deleted, so every mutation
 * and snapshot happens under a lock on the list. After each change a copied Items state and an
 * Empty event are posted, and the registration made in init is dropped in onStop.
 */
package app.collection

import intents.ListIntent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import paging.state.LoadInitList
import paging.state.LoadMoreList
import app.grid.ListItemState
import app.jigsaw.progress2.CollectionStore
import app.memorycache.CollectionEvent
import app.mvi.ListEvent
import app.mvi.ResultHolder
import app.mvi.UiState
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import java.util.ArrayList
import org.greenrobot.eventbus.ThreadMode

class CollectionViewModel : ResultHolder() {
    /**
     * Written both by coroutines launched from handleIntent and by EventBus background threads,
     * hence the synchronized(collections) blocks around each change.
     */
    private val collections: ArrayList<CollectionEvent> = ArrayList()
    /**
     * Page size for both queries; after a first page of 60 rows the next page is requested as
     * query(60, 60).
     */
    private val limit = 60
    private var loading = false

    init {
        try {
            // Any exception from registration is swallowed so constructing the view model cannot
            // fail here.
            EventBus.getDefault().register(this)
        } catch (throwable: Throwable) {
        }
    }

    override fun initialState(): UiState = ListItemState.Idle

    fun handleIntent(intent: ListIntent) {
        when (intent) {
            is LoadInitList -> {
                // A refresh requested while any load is running is dropped, not queued.
                when (loadState) {
                    ListEvent.Loading -> {}
                    else -> {
                        // 刷新
                        loadState = ListEvent.Loading
                        postEvent(ListItemState.Init)
                        launch {
                            val beans = CollectionRepository.query(0, limit)
                            synchronized(collections) {
                                collections.clear()
                                // Unlock status is read once per entry at load time and stored in
                                // the event object.
                                beans.mapTo(collections) { CollectionEvent(it.uuid, it, CollectionStore.isUnlocked(it.uuid)) }
                                // toList hands observers a snapshot that later edits from the
                                // event handlers cannot change.
                                postItems(ListItemState.Items(collections.toList()))
                                postEvent(ListItemState.Empty(collections.isEmpty(), loading))
                            }
                            // Cleared only after posting, so the next intent is accepted once this
                            // page is published.
                            loadState = ListEvent.Idle
                        }
                    }
                }
            }

            is LoadMoreList -> {
                when (loadState) {
                    ListEvent.Loading -> {}
                    else -> {
                        // 加载更多
                        loadState = ListEvent.Loading
                        postEvent(ListItemState.More)
                        launch {
                            // The offset is the current size, so entries inserted by
                            // onReceiveChangeEvent also shift it; with 60 loaded and 1 inserted,
                            // the call becomes query(61, 60).
                            val beans = CollectionRepository.query(collections.size, limit)
                            synchronized(collections) {
                                beans.mapTo(collections) { CollectionEvent(it.uuid, it, CollectionStore.isUnlocked(it.uuid)) }
                                postItems(ListItemState.Items(collections.toList()))
                                // Posted even when the page was empty; the screen uses this event
                                // to end its load-more indicator.
                                postEvent(ListItemState.Empty(collections.isEmpty(), loading))
                            }
                            loadState = ListEvent.Idle
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (throwable: Throwable) {
        }
    }

    /**
     * BACKGROUND delivery runs this off the main thread, which is why the list lock is needed.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveChangeEvent(event: CollectionChangeEvent) {
        synchronized(collections) {
            // New entries go to the top and are marked unlocked; any other change removes every
            // entry matching the event.
            if (event.data.isNew) {
                collections.add(0, CollectionEvent(event.data.bean.uuid, event.data.bean, true))
            } else {
                collections.removeIf {
                    it.matches(event)
                }
            }
            val filter = collections.toList()
            postItems(ListItemState.Items(filter))
            postEvent(ListItemState.Empty(collections.isEmpty(), loading))
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveDeletedEvent(event: CollectionDeletedEvent) {
        synchronized(collections) {
            // Removes every matching entry, then republishes the list just like the change handler
            // does.
            collections.removeIf {
                it.matches(event)
            }
            val filter = collections.toList()
            postItems(ListItemState.Items(filter))
            postEvent(ListItemState.Empty(collections.isEmpty(), loading))
        }
    }
}
