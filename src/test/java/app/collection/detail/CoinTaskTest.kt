package app.collection.detail

import app.action.Dismiss
import app.base.LoadState
import app.collection.CollectionRepository
import app.collection.contract.CollectionUiContract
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

/** The collection detail's view model against the local server (collection c01 holds p01..p08). */
@RunWith(RobolectricTestRunner::class)
class CoinTaskTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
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
    fun detailShowsTheCollectionsPicturesLocked() {
        val task = loaded()
        assertEquals((1..8).map { "p0$it" }, task.state.value.collections.map { it.uuid })
        assertTrue(task.state.value.collections.all { it.pack && it.collectionName == "Ocean" })
        assertEquals(CollectionUiContract.HasMore(true), task.effects.replayCache.last())
        assertTrue(LocalServer.requests.last { "collection_paints" in it }.let { "collection_id=1" in it && "offset=0" in it && "limit=20" in it })
    }

    @Test
    fun confirmedUnlockKeepsTheCollectionAndDismissLeavesItLocked() {
        val task = loaded()
        CloseAction(task, 0).invoke()
        assertEquals(Dismiss.instance, task.effects.replayCache.last())
        assertFalse(task.state.value.editable || CollectionStore.isCollected("c01"))
        CloseAction(task, 1).invoke()
        until { runBlocking { CollectionRepository.query(0, 10) }.any { it.uuid == "c01" } }
        assertTrue(task.state.value.editable && task.event.editable && CollectionStore.isCollected("c01"))
        assertTrue(task.state.value.collections.none { it.pack })
    }
}
