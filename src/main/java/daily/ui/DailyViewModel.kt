/*
 * Holds the daily list and turns list intents into loads. Initial and refresh intents go through
 * loadDaily, which can answer from a same-day cache. Load-more starts its own task. loadState acts
 * as a guard: no new task starts while it is Loading, and each launched task receives this view
 * model.
 */
package daily.ui

import app.cache.CacheHelper
import app.paging.state.CacheHit
import app.paging.state.ListIdle
import app.paging.state.TryRefreshList
import app.settings.SettingsViewModelHolder
import com.renleria.puzzle.data.model.DailyDetail
import intents.ListIntent
import paging.state.LoadInitList
import paging.state.LoadMoreList
import util.IpAddressParser

class DailyViewModel : SettingsViewModelHolder.StateHolder() {
    val cachedDetails = ArrayList<DailyDetail>()
    val pagedDetails = ArrayList<Any?>()
    val cacheValidityMinutes = 60

    override fun initialEvent(): SettingsViewModelHolder.ListEvent = ListIdle

    fun handleIntent(intent: ListIntent) {
        when (intent) {
            is LoadInitList -> loadDaily()
            is LoadMoreList -> if (loadState != SettingsViewModelHolder.LoadStatus.Loading) {
                loadState = SettingsViewModelHolder.LoadStatus.Loading
                launch(null, LoadMoreTask(this, null))
            }
            is TryRefreshList -> if (loadState == SettingsViewModelHolder.LoadStatus.Success) {
                loadDaily()
            }
        }
    }

    fun loadDaily() {
        if (loadState == SettingsViewModelHolder.LoadStatus.Loading) return

        // A fresh cache only needs the cache-hit event
        if (cachedDetails.isNotEmpty() && loadState == SettingsViewModelHolder.LoadStatus.Success) {
            val cacheTime = CacheHelper.getCacheTime(CacheHelper.getCache(), "daily_cache")
            // If the stored cache time falls on the same day as now, only CacheHit is sent and
            // loadState stays Success. Otherwise a full reload follows.
            if (IpAddressParser.isSameDay(cacheTime, System.currentTimeMillis())) {
                sendEvent(CacheHit)
                return
            }
        }

        loadState = SettingsViewModelHolder.LoadStatus.Loading

        launch(null, LoadDailyTask(this, null))
    }
}
