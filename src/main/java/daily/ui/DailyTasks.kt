/*
 * Loads the daily list page by page into DailyViewModel. Each task fetches JigsawBeans, and append
 * turns them into days with month titles and posts the list as a UI state. The task then sets
 * loadState and sends a load event. LoadMoreTask reads the last of these events so that it stops
 * once a short page has marked the end.
 */
package daily.ui

import app.cache.CacheHelper
import app.cache.SaveDailyDataCache
import app.jigsaw.progress2.CollectionStore
import app.paging.state.DailyLoadMore
import app.paging.state.DailyUiState
import app.paging.state.LoadInitCached
import app.paging.state.LoadInitFail
import app.paging.state.LoadInitSuccess
import app.repository.JigsawRepository
import app.repository.Success
import app.settings.SettingsViewModelHolder.LoadStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DailyDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paging.state.LoadInitState
import paging.state.LoadMoreState
import util.IpAddressParser
import kotlin.coroutines.Continuation

/**
 * A page with fewer beans than this is taken as the last one.
 */
private const val PAGE_SIZE = 30

/**
 * onlineDate is turned from seconds into milliseconds, with null read as 0; a bean with no saved
 * attribute gets a new JigsawAttr.
 */
private fun JigsawBean.toDaily() = DailyDetail(uuid, this, (onlineDate ?: 0L) * 1000, categoryNames ?: "", CollectionStore.findJigsawAttr(uuid) ?: JigsawAttr(uuid))

/** Adds [beans] to the view model's days, with a month title before each new month, and shows the list as [state] makes it. */
private fun DailyViewModel.append(beans: List<JigsawBean>, first: Boolean, state: (List<*>) -> DailyUiState) = synchronized(pagedDetails) {
    if (first) {
        cachedDetails.clear()
        pagedDetails.clear()
    }
    for (detail in beans.map { it.toDaily() }) {
        // A title is a separate copy of the day, flagged isMonth. It is placed whenever a day's
        // month differs from the last day's, so a March day followed by an April day gets a title
        // between them.
        if (cachedDetails.lastOrNull()?.month != detail.month) pagedDetails.add(detail.bean.toDaily().apply { isMonth = true })
        // cachedDetails holds only days, while pagedDetails holds the titles as well.
        cachedDetails.add(detail)
        pagedDetails.add(detail)
    }
    // A copy is posted, so later appends do not change a list that is already shown.
    postState(state(pagedDetails.toList()))
}

/** Loads the first page: from daily_cache when it was saved today, else from the server (then saved). */
class LoadDailyTask(val viewModel: DailyViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = CacheHelper.getCache()
        val cached = if (IpAddressParser.isSameDay(CacheHelper.getCacheTime(cache, "daily_cache"), System.currentTimeMillis())) {
            // A missing or unreadable cache gives null here, and the load falls through to the
            // server.
            runCatching { Gson().fromJson<List<JigsawBean>>(cache.getString("daily_cache", null), object : TypeToken<List<JigsawBean>>() {}.type) }.getOrNull()
        } else null
        val beans = cached ?: when (val result = JigsawRepository.fetchMoreList(0, PAGE_SIZE)) {
            is Success -> (result.data as List<JigsawBean>).also {
                // The fresh page is saved on the IO dispatcher before it is shown.
                withContext(Dispatchers.IO, SaveDailyDataCache(cache, it, null) as suspend CoroutineScope.() -> Any?)
            }
            else -> {
                viewModel.loadState = LoadStatus.Failed
                // The flag says whether no days are shown.
                viewModel.sendEvent(LoadInitFail(viewModel.cachedDetails.isEmpty()))
                return
            }
        }
        viewModel.append(beans, true, if (cached != null) ::LoadInitCached else ::LoadInitSuccess)
        viewModel.loadState = LoadStatus.Success
        // noMore is true for a short page, such as 12 beans against a page size of 30.
        viewModel.sendEvent(LoadInitState(beans.isEmpty(), beans.size < PAGE_SIZE))
    }
}

/** Loads the page after the days shown, unless the last page has arrived. */
class LoadMoreTask(val viewModel: DailyViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val last = viewModel.eventFlow.replayCache.lastOrNull()
        if ((last as? LoadInitState)?.noMore == true || (last as? LoadMoreState)?.noMore == true) {
            viewModel.loadState = LoadStatus.Success
            return
        }
        // The offset counts only days, so titles do not shift paging: 30 days and 2 titles ask
        // from 30.
        val offset = synchronized(viewModel.pagedDetails) { viewModel.cachedDetails.size }
        when (val result = JigsawRepository.fetchMoreList(offset, PAGE_SIZE)) {
            is Success -> {
                val beans = result.data as List<JigsawBean>
                viewModel.append(beans, false, ::DailyLoadMore)
                viewModel.loadState = LoadStatus.Success
                viewModel.sendEvent(LoadMoreState(beans.isEmpty(), beans.size < PAGE_SIZE))
            }
            else -> {
                viewModel.loadState = LoadStatus.Failed
                // A failed later page sends LoadInitFail with false.
                viewModel.sendEvent(LoadInitFail(false))
            }
        }
    }
}
