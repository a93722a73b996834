/*
 * Holds the list state for one category and decides when a fetch is needed. loadCategory ignores
 * calls while a load runs. After a successful load with items, it only posts Loaded while the
 * cache for this category is fresh. Otherwise it marks Loading and launches fetchCategory.
 * onIntent routes the list intents, and Retry and load-more launch reloadPage instead.
 */
package app.category.screen

import app.base.LoadState
import app.base.StateHolder
import app.cache.CacheHelper
import app.category.contract.ListEvent
import app.category.contract.ListIntent
import app.category.contract.ListState
import app.location.LocationHelper
import categoryintent.CategoryLoadMore
import com.facebook.appevents.iLIIL1IiL1i
import com.renleria.puzzle.bean.CategoryBean

class CategoryViewModel(val categoryBean: CategoryBean) : StateHolder<ListState?, ListEvent?>() {
    val items = ArrayList<Any?>()
    private val cachedItems = ArrayList<Any?>()
    val pageSize = 60

    override fun initialState(): ListState {
        return ListState.Idle
    }

    fun loadCategory() {
        // This guard keeps at most one fetch in flight for this holder.
        if (loadState == LoadState.Loading) return
        // When items exist after a successful load and the cache is still fresh, only Loaded is
        // posted and no fetch starts.
        if (loadState == LoadState.Success && !items.isEmpty()) {
            // The cache time is read under the key "library_cache_" plus categoryUid and compared
            // with the current time.
            val cacheExpired = LocationHelper.isCacheExpired(
                CacheHelper.getCacheTime(
                    CacheHelper.getCache(),
                    "library_cache_" + categoryBean.categoryUid
                ), System.currentTimeMillis()
            )
            if (!cacheExpired) {
                postEvent(ListEvent.Loaded)
                return
            }
        }
        // The state is set before launching so that a call arriving during the fetch stops at the
        // guard above.
        loadState = LoadState.Loading
        launchInScope { fetchCategory(this@CategoryViewModel) }
    }

    fun onIntent(intent: iLIIL1IiL1i) {
        when (intent) {
            is ListIntent.Load -> loadCategory()
            is ListIntent.Retry -> {
                // Retry runs from any state except Loading, while Refresh and load-more need
                // Success first.
                if (loadState != LoadState.Loading) {
                    loadState = LoadState.Loading
                    launchInScope { reloadPage(this@CategoryViewModel) }
                }
            }
            is ListIntent.Refresh -> if (loadState == LoadState.Success) {
                loadCategory()
            }
            // CategoryLoadMore is matched by equality as a single value rather than by type; any
            // unmatched intent throws.
            CategoryLoadMore -> if (loadState == LoadState.Success) {
                loadState = LoadState.Loading
                launchInScope { reloadPage(this@CategoryViewModel) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
