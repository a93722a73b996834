/*
 * Checks the daily list's view model against a local server whose data is rewritten to hold 35
 * daily paints. Each test drives the model through calls such as IntentThunk(viewModel, 0)() and
 * waits with await until loadState leaves Loading. It then checks the day rows, the last replayed
 * event on eventFlow and the logged daily_paints requests. Server data is set once for the class,
 * and the cache time is zeroed before each test.
 */
package daily.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.cache.CacheHelper
import app.paging.state.CacheHit
import app.paging.state.DailyUiState
import app.paging.state.LoadInitCached
import app.paging.state.LoadInitSuccess
import app.paging.state.LoadInitFail
import app.paging.state.TryRefreshList
import app.promo.ActionSwitchFunction
import app.settings.SettingsViewModelHolder.LoadStatus
import app.startup3.DetailViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.renleria.puzzle.data.model.DailyDetail
import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.flow.MutableSharedFlow
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import paging.state.LoadInitState
import paging.state.LoadMoreState

/** The daily tab's view model against the local server, serving 35 days (a page is 30). */
@RunWith(RobolectricTestRunner::class)
class DailyViewModelTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // A temporary copy of the default data folder is edited, so the shared folder stays
            // untouched.
            val dir = Files.createTempDirectory("daily").toFile()
            File("stubs/localserver/data").copyRecursively(dir)
            val paint = JsonParser.parseString(File(dir, "paints.json").readText()).asJsonArray[0].asJsonObject
            val now = System.currentTimeMillis() / 1000
            val days = JsonArray().apply {
                // 35 copies of the first paint, d0 to d34, are marked daily and dated i days
                // before now, so d0 is today; a page of 30 leaves 5 for a second page.
                for (i in 0 until 35) add(paint.deepCopy().apply {
                    addProperty("uuid", "d$i"); addProperty("daily", true); addProperty("onlineDate", now - i * 86400L)
                })
            }
            File(dir, "paints.json").writeText(days.toString())
            testing.Server.restart(dir.path)
        }

        // Null clears localserver.data, so the server goes back to its default data for later test
        // classes.
        @AfterClass @JvmStatic
        fun restoreServer() = testing.Server.restart(null)
    }

    /**
     * Zeroing the stored cache time means each test's first load goes to the server, however
     * earlier tests left the cache.
     */
    @Before
    fun staleCache() = CacheHelper.getCache().putLong("daily_cache_time", 0L)

    /**
     * Requests naming daily_paints; their count shows whether a step asked the server.
     */
    private fun dailyRequests() = LocalServer.requests.filter { "daily_paints" in it }

    /**
     * Runs [step], then idles the main looper up to 300 times with 20 ms sleeps, about 6 s, and
     * returns once loadState is not Loading. A timeout returns silently and leaves it to the
     * checks that follow.
     */
    private fun DailyViewModel.await(step: () -> Unit) {
        step()
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (loadState != LoadStatus.Loading) return
            Thread.sleep(20)
        }
    }

    /**
     * Drops month title rows so sizes and uuids count days only, e.g. 30 for the first page.
     */
    @Suppress("UNCHECKED_CAST")
    private fun DailyViewModel.days() = ((stateFlow.value as DailyUiState).items as List<DailyDetail>).filter { !it.isMonth }

    @Test
    fun firstPageComesFromTheServerWithMonthTitles() {
        val viewModel = DailyViewModel()
        viewModel.await { IntentThunk(viewModel, 0)() }
        assertEquals((0 until 30).map { "d$it" }, viewModel.days().map { it.uuid })
        assertTrue(((viewModel.stateFlow.value as DailyUiState).items[0] as DailyDetail).isMonth)
        assertTrue(viewModel.days()[0].isToday)
        assertEquals(LoadInitState(false, false), viewModel.eventFlow.replayCache.last())
        assertTrue(dailyRequests().last().let { "offset=0" in it && "limit=30" in it })
    }

    @Test
    fun dailyTabLoadsItsFirstPageAndCollectsItsEvents() {
        val activity = activities.start(ComponentActivity::class.java).get()
        activity.setContent { DailyScreen() }
        val viewModel = ViewModelProvider(activity)[DailyViewModel::class.java]
        // The screen starts the load itself, so this waits up to about 6 s for the state its model
        // reaches.
        for (i in 1..300) {
            ShadowLooper.idleMainLooper()
            if (viewModel.stateFlow.value is LoadInitSuccess) break
            Thread.sleep(20)
        }
        assertTrue(viewModel.stateFlow.value is LoadInitSuccess)
        assertEquals(30, viewModel.days().size)
        // The tab collects the load events into its grid's list state (LoadStateCollector).
        assertEquals(1, (viewModel.eventFlow as MutableSharedFlow<*>).subscriptionCount.value)
    }

    @Test
    fun endOfListLoadsNextPageThenStopsAtTheLast() {
        val viewModel = DailyViewModel()
        viewModel.await { IntentThunk(viewModel, 0)() }
        // Reaching the end asks for offset 30, which holds the last 5 days: 30 + 5 = 35.
        viewModel.await { SwitchLambda(viewModel, 0)(null) }
        assertEquals(35, viewModel.days().size)
        assertEquals(LoadMoreState(false, true), viewModel.eventFlow.replayCache.last())
        assertTrue("offset=30" in dailyRequests().last())
        val asked = dailyRequests().size
        // A second end-of-list call after the last page must send no request and add no rows.
        viewModel.await { SwitchLambda(viewModel, 0)(null) }
        assertEquals(asked, dailyRequests().size)
        assertEquals(35, viewModel.days().size)
    }

    @Test
    fun retryAfterFailureLoadsAgain() {
        val viewModel = DailyViewModel()
        // The port is kept so the server comes back at the same address; finally restarts it even
        // if the load throws.
        val port = URL(System.getProperty("puzzle.server")).port
        LocalServer.stop()
        try {
            viewModel.await { IntentThunk(viewModel, 0)() }
        } finally {
            LocalServer.start(port)
        }
        assertEquals(LoadStatus.Failed, viewModel.loadState)
        assertEquals(LoadInitFail(true), viewModel.eventFlow.replayCache.last())
        viewModel.await { IntentThunk(viewModel, 0)() }
        assertEquals(30, viewModel.days().size)
    }

    @Test
    fun freshCacheAnswersWithoutRequest() {
        val first = DailyViewModel()
        first.await { IntentThunk(first, 0)() }
        val asked = dailyRequests().size
        // The cache time is fresh within this test, so a refresh answers with CacheHit and sends
        // no request.
        first.await { first.handleIntent(TryRefreshList.INSTANCE) }
        assertEquals(CacheHit, first.eventFlow.replayCache.last())
        val second = DailyViewModel()
        second.await { IntentThunk(second, 0)() }
        assertTrue(second.stateFlow.value is LoadInitCached)
        assertEquals(first.days().map { it.uuid }, second.days().map { it.uuid })
        assertEquals(asked, dailyRequests().size)
    }

    @Test
    fun tappingADayOpensItsPicture() {
        val viewModel = DailyViewModel()
        viewModel.await { IntentThunk(viewModel, 0)() }
        val day = viewModel.days()[3]
        // An unlimited channel lets the tap's message wait in DetailViewModel.value for tryReceive
        // below.
        DetailViewModel.value = kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED)
        ActionSwitchFunction(10)(day)
        assertSame(day, DetailViewModel.jigsawDetail)
        assertTrue(DetailViewModel.value!!.tryReceive().isSuccess)
    }
}
