package app.collection.detail

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import app.base.LoadState
import app.collection.contract.CollectionUiContract
import app.grid.ListItemState
import app.jigsaw.ui2.CollectionSelectHandler
import app.memorycache.CollectionEvent
import app.startup3.DetailViewModel
import com.renleria.puzzle.bean.CollectionBean
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The collection detail screen's parts against the local server (collection c01 holds p01..p08). */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            if (System.getProperty("puzzle.server") == null) System.setProperty("puzzle.server", LocalServer.start())
        }
    }

    private fun loaded() = CoinTask(CollectionEvent("c01", CollectionBean(1, "c01", "Ocean", null, null), false)).apply {
        handleIntent(CollectionUiContract.LoadMore)
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (loadState != LoadState.Loading) return@apply
            Thread.sleep(20)
        }
    }

    @Test
    fun gridShowsThePicturesAndATapOpensItsDetail() {
        val task = loaded()
        val items = task.state.value.collections
        val activity = activities.start(ComponentActivity::class.java).get()
        activity.setContent { CollectionGrid(null, task, ListItemState(LazyGridState()), 2, items, Rect(), mutableStateOf(false)) }
        ShadowLooper.idleMainLooper()
        assertEquals((1..8).toList(), items.map { it.location })
        CollectionSelectHandler(task, SelectedPicture())(items[2])
        assertSame(items[2], DetailViewModel.jigsawDetail)
        assertTrue(DetailViewModel.value!!.tryReceive().isSuccess)
    }
}
