/*
 * Checks CategoryViewModel's list loading against the test server. A cached category list is
 * reused until it is older than its lifetime. The first page asks for offset 0 with limit 60, and
 * load-more fetches the next 60 until a short page ends the list. loadAndWait sends an intent and
 * polls the main looper until loadState is no longer Loading.
 */
package app.category.screen

import app.base.LoadState
import app.cache.CacheHelper
import app.category.contract.ListIntent
import app.category.contract.ListState
import categoryintent.CategoryLoadMore
import com.renleria.puzzle.bean.CategoryBean
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    private fun CategoryViewModel.loadAndWait(intent: com.facebook.appevents.iLIIL1IiL1i = ListIntent.Load) {
        onIntent(intent)
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // Returns as soon as loading ends; otherwise it stops after 200 rounds of 20 ms.
            if (loadState != LoadState.Loading) return
            Thread.sleep(20)
        }
    }

    @Test
    fun freshCacheIsUsedAndExpiredOneIsFetchedAgain() {
        val viewModel = CategoryViewModel(CategoryBean(2, "flowers", "Flowers", "Flowers"))
        // Counts the category_paints requests for category 2.
        fun requests() = LocalServer.requests.count { "category_paints" in it && "category_id=2" in it }
        viewModel.loadAndWait()
        val afterFirst = requests()
        assertEquals(LoadState.Success, viewModel.loadState)
        viewModel.loadAndWait()
        // A fresh cache serves the second load without a request.
        assertEquals(afterFirst, requests())
        // Moving the cache time back by two hours expires it, so the next load fetches again.
        CacheHelper.getCache().putLong("library_cache_flowers_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        viewModel.loadAndWait()
        assertEquals(afterFirst + 1, requests())
    }

    @Test
    fun selectedCategoryLoadsItsFirstPage() {
        val viewModel = CategoryViewModel(CategoryBean(3, "places", "Places", "Places"))
        viewModel.loadAndWait()
        assertTrue(LocalServer.requests.any { "category_id=3" in it && "offset=0" in it && "limit=60" in it })
        assertTrue((viewModel.state.value as ListState.Items).items.isNotEmpty())
    }

    @Test
    fun endOfListLoadsTheNextPageOf60UntilAShortPage() {
        val viewModel = CategoryViewModel(CategoryBean(4, "more", "More", "More"))
        viewModel.loadAndWait()
        assertEquals(60, viewModel.items.size)
        // Load-more asks for offset 60; the ten extra items make 70, a page shorter than 60.
        viewModel.loadAndWait(CategoryLoadMore)
        assertTrue(LocalServer.requests.any { "category_id=4" in it && "offset=60" in it && "limit=60" in it })
        assertEquals(70, (viewModel.state.value as ListState.Items).items.size)
        val before = LocalServer.requests.size
        // After the short page, load-more sends no request.
        viewModel.loadAndWait(CategoryLoadMore)
        assertEquals(before, LocalServer.requests.size)
    }
}
