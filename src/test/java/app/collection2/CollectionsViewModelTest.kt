/*
 * Tests the paging of CollectionsViewModel against a local server that serves 25 copies of the
 * first stub collection, with ids 1..25 and uuids c1..c25. await sends a list intent and drains
 * the main looper until loading stops; shown reads the current state's items as CollectionEvents.
 * A single test walks the first page, the second page, a load past the end and a reload.
 */
package app.collection2

import app.jigsaw.progress2.CollectionStore
import app.memorycache.CollectionEvent
import app.pool.ListEvent
import app.pool.PostPoolEntry
import app.settings.SettingsViewModelHolder.LoadStatus
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import paging.state.LoadInitList
import paging.state.LoadMoreList

/** The collections page against the local server, serving 25 collections (a page is 20). */
@RunWith(RobolectricTestRunner::class)
class CollectionsViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            val dir = Files.createTempDirectory("collections").toFile()
            File("stubs/localserver/data").copyRecursively(dir)
            // Only the first collection is kept, as a template; each copy gets its own id and
            // uuid.
            val one = JsonParser.parseString(File(dir, "collections.json").readText()).asJsonArray[0].asJsonObject
            File(dir, "collections.json").writeText(JsonArray().apply {
                // deepCopy gives each entry its own object, so setting id and uuid does not change
                // the others.
                for (i in 1..25) add(one.deepCopy().apply { addProperty("id", i); addProperty("uuid", "c$i") })
            }.toString())
            testing.Server.restart(dir.path)
        }

        @AfterClass @JvmStatic
        fun restoreServer() = testing.Server.restart(null)
    }

    /**
     * The intent is cast to ListIntent, so any other value throws ClassCastException; polling
     * stops after 300 rounds of 20 ms or when loading ends.
     */
    private fun CollectionsViewModel.await(intent: Any) {
        handleIntent(intent as intents.ListIntent)
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (loadState != LoadStatus.Loading) return
            Thread.sleep(20)
        }
    }

    /**
     * The cast throws if the state is anything but a PostPoolEntry.
     */
    private fun CollectionsViewModel.shown() = (stateFlow.value as PostPoolEntry).items.map { it as CollectionEvent }

    @Test
    fun collectionsComePageByPageWithKeptOnesMarked() {
        // c2 is marked as kept before the model exists, so the first page can flag it as editable.
        synchronized(CollectionStore.collectionUuids) { CollectionStore.collectionUuids["c2"] = "c2" }
        val viewModel = CollectionsViewModel()
        viewModel.await(LoadInitList.INSTANCE)
        assertEquals((1..20).map { "c$it" }, viewModel.shown().map { it.id })
        assertEquals(listOf("c2"), viewModel.shown().filter { it.editable }.map { it.id })
        // Loaded(false) follows a full first page: 20 of 25, so more remain.
        assertEquals(ListEvent.Loaded(false), viewModel.eventFlow.replayCache.last())
        viewModel.await(LoadMoreList.INSTANCE)
        assertEquals((1..25).map { "c$it" }, viewModel.shown().map { it.id })
        // Loaded(true) follows once all 25 are shown.
        assertEquals(ListEvent.Loaded(true), viewModel.eventFlow.replayCache.last())
        // The second page asks for offset=20 and limit=20 and receives the remaining 5.
        assertTrue(LocalServer.requests.last().let { "collections" in it && "offset=20" in it && "limit=20" in it })
        val asked = LocalServer.requests.size
        viewModel.await(LoadMoreList.INSTANCE)
        // A load after the end sends no request, so the count of requests stays the same.
        assertEquals(asked, LocalServer.requests.size)
        viewModel.await(LoadInitList.INSTANCE)
        // A fresh initial load replaces the list with the first 20 instead of adding to it.
        assertEquals(20, viewModel.shown().size)
    }
}
