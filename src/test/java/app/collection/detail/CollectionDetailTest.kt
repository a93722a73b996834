package app.collection.detail

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.coins.CoinCounter
import app.coins.scene.ListHeaderState
import app.jigsaw.detail.until
import app.jigsaw.progress2.CollectionStore
import app.jigsaw.ui.DispatchLambda
import app.jigsaw.ui2.CollectionSelectHandler
import app.memorycache.CollectionEvent
import app.startup3.DetailViewModel
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.main.MainActivity
import config.ResultHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collectionDetail route against the local server (collection c01 holds p01..p08). */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()
    private lateinit var main: MainActivity
    private val nav get() = NavHostController.of(main)!!
    private val route get() = nav.currentBackStackEntry?.destination?.route

    @Before
    fun start() {
        testing.Server.start()
        DetailViewModel.value = null
        CollectionStore.collectionUuids.clear()
        main = activities.start(MainActivity::class.java).get()
    }

    // A tapped collection opens the route, whose screen makes the detail's view model and loads the first page
    private fun opened(coins: Int): CoinTask {
        CoinCounter.coins = coins
        DetailViewModel.setPendingData(CollectionEvent("c01", CollectionBean(1, "c01", "Ocean", null, null), false))
        until { route == "collectionDetail" }
        val task = ViewModelProvider(nav.currentBackStackEntry!!)["c01", CoinTask::class.java]
        until { task.state.value.collections.size == 8 }
        return task
    }

    @Test
    fun routeShowsThePicturesAndATapOpensItsDetail() {
        val items = opened(0).state.value.collections
        assertEquals((1..8).map { "p0$it" }, items.map { it.uuid })
        CollectionSelectHandler(null, SelectedPicture())(items[2])
        until { route == "selectScreen" }
        assertSame(items[2], DetailViewModel.jigsawDetail)
    }

    @Test
    fun unlockWithEnoughCoinsTakesThemAndKeepsTheCollection() {
        val task = opened(ResultHolder.unlockCost + 20)
        DispatchLambda(10, ViewModelProvider(main)[ListHeaderState::class.java], task)()
        until { task.state.value.editable && CollectionStore.isCollected("c01") }
        assertEquals(20, CoinCounter.coinsLazy.getInt("total_coins", 0))
        assertTrue(task.state.value.collections.none { it.pack })
    }

    @Test
    fun unlockWithoutEnoughCoinsStaysLocked() {
        val task = opened(ResultHolder.unlockCost - 1)
        DispatchLambda(10, ViewModelProvider(main)[ListHeaderState::class.java], task)()
        assertEquals(ResultHolder.unlockCost - 1, CoinCounter.coins)
        assertFalse(task.state.value.editable || CollectionStore.isCollected("c01"))
    }
}
