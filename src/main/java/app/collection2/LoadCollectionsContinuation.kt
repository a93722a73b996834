/*
 * Loads one page of collections into the view model, replacing the list on refresh or appending to
 * it on load-more. It posts Loading, reads the current list size, fetches a page from
 * JigsawRepository, and branches on the result. On success it publishes a snapshot through
 * postPool and then a Loaded event. On failure it sets the Failed state, posts Error and shows a
 * toast.
 */
package app.collection2

import app.div.handlers.AppContextHolder
import app.jigsaw.progress2.CollectionStore
import app.memorycache.CollectionEvent
import app.pool.ListEvent
import app.pool.PostPoolEntry
import app.repository.JigsawRepository
import app.repository.Result
import app.settings.SettingsViewModelHolder
import app.settings.SettingsViewModelHolder.LoadStatus as LoadState
import com.renleria.puzzle.R
import com.renleria.puzzle.bean.CollectionBean

suspend fun loadCollections(viewModel: CollectionsViewModel) {
    viewModel.postEvent(ListEvent.Loading)
    
    // The size is read under the list's own lock. It is passed to the repository and also picks
    // the branch below: zero means refresh, anything else means append.
    val currentCount = synchronized(viewModel.collections) { 
        viewModel.collections.size 
    }
    
    when (val result = JigsawRepository.fetchCachedList(currentCount, viewModel.pageSize)) {
        is app.repository.Success -> {
            viewModel.loadState = LoadState.Success
            val newItems = result.data as List<CollectionBean>
            
            // 少于每页大小说明没有更多数据了
            viewModel.noMoreData = newItems.size < viewModel.pageSize
            
            // An empty first page publishes a copy of pendingCollections instead, and leaves
            // collections untouched.
            val newEvents = if (currentCount == 0 && newItems.isEmpty()){
                viewModel.pendingCollections.toList()
            } else {
                synchronized(viewModel.collections) {
                    // Both branches build identical events, with editable taken from
                    // CollectionStore's isCollected for each uuid. Only the refresh branch clears
                    // the list first.
                    if (currentCount == 0) {
                        // 刷新操作：完全替换数据
                        viewModel.collections.clear()
                        viewModel.collections.addAll(newItems.map { collection ->
                            CollectionEvent(
                                id = collection.uuid,
                                bean = collection,
                                editable = CollectionStore.instance.isCollected(collection.uuid)
                            )
                        })
                    } else {
                        // 加载更多：追加数据
                        viewModel.collections.addAll(newItems.map { collection ->
                            CollectionEvent(
                                id = collection.uuid,
                                bean = collection,
                                editable = CollectionStore.instance.isCollected(collection.uuid)
                            )
                        })
                    }
                    
                    // 返回所有集合的副本
                    viewModel.collections.toList()
                }
            }
            // The snapshot is posted before the Loaded event, which carries the noMoreData flag.
            viewModel.postPool(PostPoolEntry(newEvents))
            viewModel.postEvent(ListEvent.Loaded(viewModel.noMoreData))
        }
        
        is app.repository.Failed -> {
            // Collections are left as they were, so a later call retries from the same size.
            viewModel.loadState = LoadState.Failed
            viewModel.postEvent(ListEvent.Error)
            AppContextHolder.showToast(R.string.load_error_tips)
        }
    }
}
