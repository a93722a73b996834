/*
 * Checks that CollectionViewModel lists the stored collections newest first and then follows
 * change and delete events posted on the default EventBus. Two rows are written straight to the
 * database before the view model exists, and an initial load is requested. Each event is then
 * posted and the grid's ids are polled until they match. ids drains the main looper until the
 * model is idle and showing items. awaitIds retries ids, because an event is handled after the
 * post returns.
 */
package app.collection

import app.grid.ListItemState
import app.memorycache.CollectionEvent
import app.mvi.ListEvent
import collectiondata.CollectionData
import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import paging.state.LoadInitList

/** The "my info" grid: the stored collections, newest first, kept current by change and delete events. */
@RunWith(RobolectricTestRunner::class)
class CollectionViewModelTest {
    /**
     * bean(n) uses n as the numeric id and "c0n" as the uuid, so bean(3) has uuid "c03", matching
     * the ids the assertions expect.
     */
    private fun bean(n: Int) = CollectionBean(n.toLong(), "c0$n", "name$n", null, null)

    private fun CollectionViewModel.ids(): List<String> {
        // Up to 300 rounds of 20 ms, about six seconds, before it fails with "no items".
        repeat(300) {
            ShadowLooper.idleMainLooper()
            // Only an idle load showing an Items state counts; each item is cast to
            // CollectionEvent, so any other item type throws.
            if (loadState == ListEvent.Idle && events.value is ListItemState.Items) return (events.value as ListItemState.Items).items.map { (it as CollectionEvent).id }
            Thread.sleep(20)
        }
        error("no items")
    }

    private fun CollectionViewModel.awaitIds(expected: List<String>) {
        // ids can return as soon as the grid is idle, before an event has been applied, so this
        // retries up to 200 times and lets the final assert report the last list seen.
        repeat(200) { if (ids() == expected) return; Thread.sleep(20) }
        assertEquals(expected, ids())
    }

    @Test
    fun storedCollectionsFollowChangeAndDeleteEvents() {
        runBlocking {
            // The rows get times 1000 and 2000, so c02 is the newer and is expected before c01.
            JigsawDb.instance.value.adConfig2().insert(*(1..2).map { CollectionAttr(bean(it).uuid, it * 1000L, true, Gson().toJson(bean(it))) }.toTypedArray())
        }
        val viewModel = CollectionViewModel()
        viewModel.handleIntent(LoadInitList.INSTANCE)
        assertEquals(listOf("c02", "c01"), viewModel.ids())
        // A change event with true is expected to put the new c03 ahead of the stored ones.
        EventBus.getDefault().post(CollectionChangeEvent(CollectionData("c03", bean(3), true)))
        viewModel.awaitIds(listOf("c03", "c02", "c01"))
        EventBus.getDefault().post(CollectionDeletedEvent(CollectionData("c02", bean(2), false)))
        viewModel.awaitIds(listOf("c03", "c01"))
        // A change event with false is expected to drop c01, just as the delete event above
        // dropped c02.
        EventBus.getDefault().post(CollectionChangeEvent(CollectionData("c01", bean(1), false)))
        viewModel.awaitIds(listOf("c03"))
        viewModel.onStop()
    }
}
