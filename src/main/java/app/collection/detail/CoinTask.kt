/*
 * The collection detail's view model. It loads the collection's pictures page by page through
 * LoadCollectionsAction. A confirmed unlock marks the collection as editable in memory, rewrites
 * the shown pictures, stores the collection as unlocked in the database and then broadcasts a
 * CollectionChangeEvent.
 */
package app.collection.detail

import app.action.Confirm
import app.base.LoadState
import app.base.StateHolder
import app.collection.contract.CollectionUiContract
import app.jigsaw.progress2.CollectionStore
import app.memorycache.CollectionEvent
import collectiondata.CollectionData
import com.google.gson.Gson
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.model.CollectionDetail
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The collection detail's view model: the collection's pictures a page at a time; a confirmed unlock keeps the collection for good. */
class CoinTask(var event: CollectionEvent) : StateHolder<CollectionUiContract.UiState, Any>() {
    /**
     * Holds the loaded pictures and is locked during the unlock copy, since pages can arrive on
     * another coroutine.
     */
    val details = ArrayList<CollectionDetail>()
    val collections = ArrayList<CollectionDetail>()
    val pageSize = 20

    init {
        // The base class builds its state from initialState() before this block runs, so this
        // overwrites it with the event's editable flag.
        postState(CollectionUiContract.UiState(editable = event.editable))
    }

    override fun initialState() = CollectionUiContract.UiState()

    fun reduce(reducer: (CollectionUiContract.UiState) -> CollectionUiContract.UiState) = postState(reducer(state.value))

    fun handleIntent(intent: Any) {
        // Only the LoadMore object (matched by identity) starts a load. While a load is running,
        // further requests are dropped.
        if (intent !== CollectionUiContract.LoadMore || loadState == LoadState.Loading) return
        loadState = LoadState.Loading
        launchInScope { LoadCollectionsAction(this@CoinTask)() }
    }

    fun dispatch(action: Any) {
        // Anything other than Confirm is passed on unchanged as a one-off effect.
        if (action !== Confirm.instance) return postEvent(action)
        val bean = event.bean
        event = event.copy(editable = true)
        synchronized(CollectionStore.collectionUuids) { CollectionStore.collectionUuids[bean.uuid] = bean.uuid }
        // Each held detail is copied with pack = false, and the copies replace the shown list.
        val unlocked = synchronized(details) { details.map { CollectionDetail(it.uuid, it.bean, it.time, it.category, it.attr, collectionName = it.collectionName, pack = false) } }
        reduce { it.copy(collections = unlocked, editable = true) }
        CollectionStore.scope.launch {
            // The row is written with unlock = true, and the change event is posted only after the
            // insert returns.
            JigsawDb.instance.value.adConfig2().insert(CollectionAttr(bean.uuid, System.currentTimeMillis(), true, Gson().toJson(bean)))
            EventBus.getDefault().post(CollectionChangeEvent(CollectionData(bean.uuid, bean, true)))
        }
    }
}
