/*
 * Tests CoinTask, the collection detail's view model, against the local server, which is restarted
 * on a copy of the stub data with an extra 25-picture collection c09. loaded builds a task for one
 * collection, asks for the first page and drains the main looper until loading stops. The tests
 * check the first page's pictures and request, the two outcomes of CloseAction, and that a
 * composed CollectionGrid pages in the rest of a long collection when it reaches the end.
 */
package app.collection.detail

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.mutableStateOf
import app.action.Dismiss
import app.base.LoadState
import app.collection.CollectionRepository
import app.collection.contract.CollectionUiContract
import app.grid.ListItemState
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import app.jigsaw.progress2.CollectionStore
import app.memorycache.CollectionEvent
import com.renleria.puzzle.bean.CollectionBean
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import app.jigsaw.detail.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The collection detail's view model against the local server (collection c01 holds p01..p08, c09 m01..m25). */
@RunWith(RobolectricTestRunner::class)
class CoinTaskTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        // The server's data with a collection c09 of 25 pictures besides
        @BeforeClass @JvmStatic
        fun startServer() {
            // The stub data is copied to a temp directory, so adding c09 never writes to the
            // shared files.
            val dir = Files.createTempDirectory("collection").toFile()
            File("stubs/localserver/data").copyRecursively(dir)
            val collections = JsonParser.parseString(File(dir, "collections.json").readText()).asJsonArray
            // The ids are zero-padded to two digits, so 7 gives "m07" and 25 gives "m25".
            collections.add(JsonParser.parseString("""{"id":9,"uuid":"c09","collectionName":"Long","paints":[${(1..25).joinToString { "\"m%02d\"".format(it) }}]}"""))
            File(dir, "collections.json").writeText(collections.toString())
            // restoreServer restarts the server with null once every test in the class has run.
            testing.Server.restart(dir.path)
        }

        @AfterClass @JvmStatic
        fun restoreServer() = testing.Server.restart(null)
    }

    /**
     * Defaults to collection 1, uuid c01; the tests expect the task to start locked.
     */
    private fun loaded(bean: CollectionBean = CollectionBean(1, "c01", "Ocean", null, null)) = CoinTask(CollectionEvent(bean.uuid, bean, false)).apply {
        handleIntent(CollectionUiContract.LoadMore)
        // Polls up to 300 times at 20 ms and returns as soon as loadState is no longer Loading.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (loadState != LoadState.Loading) return@apply
            Thread.sleep(20)
        }
    }

    @Test
    fun detailShowsTheCollectionsPicturesLocked() {
        val task = loaded()
        // c01 holds 8 pictures, fewer than a page of 20, so the last effect is HasMore(false).
        assertEquals((1..8).map { "p0$it" }, task.state.value.collections.map { it.uuid })
        assertTrue(task.state.value.collections.all { it.pack && it.collectionName == "Ocean" })
        assertEquals(CollectionUiContract.HasMore(false), task.effects.replayCache.last())
        // The collection's numeric id 1 goes into collection_id, and the first page asks offset=0
        // with limit=20.
        assertTrue(LocalServer.requests.last { "collection_paints" in it }.let { "collection_id=1" in it && "offset=0" in it && "limit=20" in it })
    }

    @Test
    fun confirmedUnlockKeepsTheCollectionAndDismissLeavesItLocked() {
        val task = loaded()
        // With 0 the task only emits Dismiss, and nothing is stored.
        CloseAction(task, 0).invoke()
        assertEquals(Dismiss.instance, task.effects.replayCache.last())
        assertFalse(task.state.value.editable || CollectionStore.isCollected("c01"))
        // With 1 the collection is kept; the store is written asynchronously, so the test waits
        // until the repository returns c01.
        CloseAction(task, 1).invoke()
        until { runBlocking { CollectionRepository.query(0, 10) }.any { it.uuid == "c01" } }
        assertTrue(task.state.value.editable && task.event.editable && CollectionStore.isCollected("c01"))
        // Once unlocked, no picture in the list is marked pack.
        assertTrue(task.state.value.collections.none { it.pack })
    }

    @Test
    fun theGridsEndPagesInTheRestOfALongCollection() {
        val task = loaded(CollectionBean(9, "c09", "Long", null, null))
        // Only the first 20 of c09's 25 pictures arrive with the first page.
        assertEquals(20, task.state.value.collections.size)
        activities.start(ComponentActivity::class.java).get().setContent {
            // The composed grid is given the task, so reaching its end asks for the next page.
            CollectionGrid(null, task, ListItemState(rememberLazyGridState()), 3, task.state.value.collections, Rect(), mutableStateOf(false))
        }
        // 25 is the first page's 20 plus the last 5 from offset 20.
        until { task.state.value.collections.size == 25 }
        assertEquals((1..25).map { "m%02d".format(it) }, task.state.value.collections.map { it.uuid })
    }
}
