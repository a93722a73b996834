/*
 * Holds a paged list of progress details loaded from CollectionStore and keeps it in step with
 * jigsaw change and delete events from the EventBus. handleIntent starts the initial or next page
 * load in a coroutine, and the bus subscribers edit the list on background threads. Every change
 * happens under the list's lock and ends by emitting a snapshot of the list plus a LoadInitState
 * with its empty and no-more-data flags. The instance registers itself on the bus when
 * constructed, and unregisterBus must be called to stop delivery.
 */
package app.jigsaw.progress

import app.callbacks.DetailCallback
import app.memorycache.PredicateWrapper
import app.jigsaw.progress2.CollectionStore
import app.updates.DetailUpdater
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.ProgressDetail
import intents.ListIntent
import mvi.LoadStatus
import mvi.StateHolder
import mvi.UiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.state.LoadInitList
import paging.state.LoadInitState
import paging.state.LoadMoreList
import paging.state.LoadMoreStarted
import paging.state.LoadingStarted
import paging.state.ProgressIdle
import paging.state.ProgressLoadInit
import util.list.updateWhere

class ProgressViewModel(val includeFinished: Boolean) : StateHolder() {
    override fun getStartState(): UiState = ProgressIdle
    /**
     * Becomes true once a load returns fewer items than pageSize.
     */
    var noMoreData = false
    val progressList = ArrayList<ProgressDetail>()
    /**
     * With 60, a first load returning 45 items sets noMoreData to true, while one returning 60
     * leaves it false.
     */
    val pageSize = 60

    init {
        try {
            // A registration failure is swallowed, in which case neither subscriber below is ever
            // called.
            EventBus.getDefault().register(this)
        } catch (throwable: Throwable) {
        }
    }

    fun handleIntent(intent: ListIntent) {
        when (intent) {
            is LoadInitList -> {
                // A load request that arrives while another load is running is dropped instead of
                // queued.
                if (status == LoadStatus.Loading) return
                status = LoadStatus.Loading
                emit(LoadingStarted)
                launch {
                    // The first page always starts at offset 0, and the existing list is replaced
                    // rather than appended to.
                    val list = CollectionStore.instance.loadList(
                        pageSize,
                        0,
                        includeFinished
                    )
                    synchronized(progressList) {
                        progressList.clear()
                        progressList.addAll(list)
                        noMoreData = progressList.size < pageSize
                        // This emits the fetched list itself rather than a copy of progressList.
                        emitList(ProgressLoadInit(list))
                        emit(LoadInitState(progressList.isEmpty(), noMoreData))
                        status = LoadStatus.Success
                    }
                }
            }

            is LoadMoreList -> {
                if (status == LoadStatus.Loading) return
                status = LoadStatus.Loading
                emit(LoadMoreStarted)
                launch {
                    val list = CollectionStore.instance.loadList(
                        pageSize,
                        progressList.size,
                        includeFinished
                    )
                    synchronized(progressList) {
                        progressList.addAll(list)
                        // Unlike the initial load, this judges only the size of the new page: 60
                        // then 12 items gives noMoreData true.
                        noMoreData = list.size < pageSize
                        // toList hands collectors a snapshot so later edits to progressList under
                        // the lock do not reach them.
                        emitList(ProgressLoadInit(progressList.toList()))
                        emit(LoadInitState(progressList.isEmpty(), noMoreData))
                        status = LoadStatus.Success
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun unregisterBus() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (throwable: Throwable) {
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveChangeEvent(event: JigsawChangeEvent) {
        synchronized(progressList) {
            if (includeFinished) {
                // When finished puzzles are included, matching entries are removed and a fresh
                // copy is inserted at index 0, so the changed puzzle moves to the top.
                progressList.removeIf(PredicateWrapper(2, ChangeEventMatcher(event, 0)))
                progressList.add(0, ProgressDetail.fromDetail(event.detail))
            } else {
                // When finished puzzles are excluded, a newly finished puzzle drops out of the
                // list, and an unfinished one with progress above 0 is updated in place. An
                // unfinished one with progress 0 is left unchanged.
                if (event.detail.attr.finished) {
                    progressList.removeIf(PredicateWrapper(2, ChangeEventMatcher(event, 0)))
                } else if (event.detail.attr.progress > 0) {
                    progressList.updateWhere(ChangeEventMatcher(event, 1), DetailUpdater(event, 8))
                }
            }
            // The snapshot and state are emitted even when no entry was changed.
            emitList(ProgressLoadInit(progressList.toList()))
            emit(LoadInitState(progressList.isEmpty(), noMoreData))
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveDeletedEvent(event: JigsawDeletedEvent) {
        synchronized(progressList) {
            // Removes every entry that the DetailCallback built from the deleted event selects.
            progressList.removeIf(PredicateWrapper(1, DetailCallback(event, 7)))
            emitList(ProgressLoadInit(progressList.toList()))
            emit(LoadInitState(progressList.isEmpty(), noMoreData))
        }
    }
}
