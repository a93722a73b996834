/*
 * Drives MainActivity's navigation to the collectionDetail route against the local server. Before
 * each test the server is started, DetailViewModel is cleared and the kept collection uuids are
 * emptied, so c01 starts pending-free and uncollected. opened sets the coin count, hands a pending
 * CollectionEvent to DetailViewModel, waits for the route, then takes the CoinTask the screen made
 * under key "c01" once all 8 pictures show. The tests cover tapping a picture, unlocking with
 * enough or too few coins, leaving right after an unlock, and reopening a stored collection.
 */
package app.collection.detail

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.coins.CoinCounter
import app.coins.scene.ListHeaderState
import app.collection.CollectionViewModel
import app.grid.ListItemState
import app.jigsaw.detail.until
import app.jigsaw.progress2.CollectionStore
import app.jigsaw.progress2.loadAttrs
import app.jigsaw.ui.DispatchLambda
import app.jigsaw.ui2.CollectionSelectHandler
import app.memorycache.CollectionEvent
import app.startup3.DetailViewModel
import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.main.MainActivity
import config.ResultHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.state.LoadInitList

/** The collectionDetail route against the local server (collection c01 holds p01..p08). */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()
    private lateinit var main: MainActivity
    /**
     * NavHostController.of must find a controller on the activity; the !! throws otherwise.
     */
    private val nav get() = NavHostController.of(main)!!
    private val route get() = nav.currentBackStackEntry?.destination?.route

    @Before
    fun start() {
        testing.Server.start()
        // Clearing the value keeps data from an earlier test from opening a route on its own.
        DetailViewModel.value = null
        // Emptied so that c01 is not already counted as collected.
        CollectionStore.collectionUuids.clear()
        main = activities.start(MainActivity::class.java).get()
    }

    // A tapped collection opens the route, whose screen makes the detail's view model and loads the first page
    private fun opened(coins: Int): CoinTask {
        CoinCounter.coins = coins
        DetailViewModel.setPendingData(CollectionEvent("c01", CollectionBean(1, "c01", "Ocean", null, null), false))
        until { route == "collectionDetail" }
        // A keyed get returns the view model already stored under that key on the entry; any other
        // key would create a fresh, unloaded task.
        val task = ViewModelProvider(nav.currentBackStackEntry!!)["c01", CoinTask::class.java]
        until { task.state.value.collections.size == 8 }
        return task
    }

    @Test
    fun routeShowsThePicturesAndATapOpensItsDetail() {
        val items = opened(0).state.value.collections
        assertEquals((1..8).map { "p0$it" }, items.map { it.uuid })
        // Taps the third picture, index 2.
        CollectionSelectHandler(null, SelectedPicture())(items[2])
        until { route == "selectScreen" }
        // DetailViewModel must hold the very item that was tapped, not an equal copy.
        assertSame(items[2], DetailViewModel.jigsawDetail)
    }

    @Test
    fun unlockWithEnoughCoinsTakesThemAndKeepsTheCollection() {
        // Starting 20 coins above the cost means exactly 20 are expected to remain after the
        // unlock.
        val task = opened(ResultHolder.unlockCost + 20)
        DispatchLambda(10, ViewModelProvider(main)[ListHeaderState::class.java], task)()
        until { task.state.value.editable && CollectionStore.isCollected("c01") }
        // The remaining coins are read from the "total_coins" preference.
        assertEquals(20, CoinCounter.coinsLazy.getInt("total_coins", 0))
        assertTrue(task.state.value.collections.none { it.pack })
    }

    @Test
    fun unlockWithoutEnoughCoinsStaysLocked() {
        // One coin short of the cost: the coins stay unchanged and the collection stays locked.
        val task = opened(ResultHolder.unlockCost - 1)
        DispatchLambda(10, ViewModelProvider(main)[ListHeaderState::class.java], task)()
        assertEquals(ResultHolder.unlockCost - 1, CoinCounter.coins)
        assertFalse(task.state.value.editable || CollectionStore.isCollected("c01"))
    }

    private val ocean = CollectionBean(1, "c01", "Ocean", null, null)
    private fun CollectionViewModel.listed() = (events.value as? ListItemState.Items)?.items.orEmpty().map { it as CollectionEvent }

    @Test
    fun unlockThenBackAtOnceStillKeepsTheCollection() {
        // Any stored c01 row is removed first, so the later checks can only pass through this
        // unlock.
        runBlocking { JigsawDb.instance.value.adConfig2().delete("c01") }
        // The grid's view model is taken from the activity before the route opens, so it outlives
        // the popped detail entry.
        val my = ViewModelProvider(main)[CollectionViewModel::class.java]
        val task = opened(ResultHolder.unlockCost)
        DispatchLambda(10, ViewModelProvider(main)[ListHeaderState::class.java], task)()
        // The back stack is popped straight after the unlock, before its store can have finished.
        nav.popBackStack()
        until { my.listed().any { it.id == "c01" } }
        // The row itself must be in the database, not only in the grid.
        assertTrue(runBlocking { JigsawDb.instance.value.adConfig2().getCollectionPage(100, 0) }.any { it.uuid == "c01" })
    }

    @Test
    fun aStoredCollectionOpensUnlockedFromTheMyGridAfterARestart() {
        runBlocking {
            // A stored row and loadAttrs stand in for what a restart would find.
            JigsawDb.instance.value.adConfig2().insert(CollectionAttr("c01", 1L, true, Gson().toJson(ocean)))
            loadAttrs()
        }
        val my = ViewModelProvider(main)[CollectionViewModel::class.java].apply { handleIntent(LoadInitList.INSTANCE) }
        until { my.listed().any { it.id == "c01" } }
        // The grid's own listed event is passed on, as a tap on that grid would.
        DetailViewModel.setPendingData(my.listed().first { it.id == "c01" })
        until { route == "collectionDetail" }
        // The task is expected to open editable with no unlock at all.
        assertTrue(ViewModelProvider(nav.currentBackStackEntry!!)["c01", CoinTask::class.java].state.value.editable)
    }
}
