/*
 * host() clears the progress and collection tables, seeds them, then composes MyScreen in a plain
 * ComponentActivity, so each test sees only its own rows. View models are read back from that
 * activity's store to check paging, reopening and deleting saved games, and the collection grid's
 * response to event bus posts.
 */
package app.user

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.composedClicks
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.renleria.puzzle.main.MainActivity
import app.clicks.ClickCallback
import app.collection.CollectionViewModel
import app.dialog.action.DeleteDialogAction
import app.grid.ListItemState
import app.jigsaw.JigsawHelper
import app.jigsaw.progress.ProgressActionHandler
import app.jigsaw.progress.ProgressViewModel
import app.memorycache.CollectionEvent
import app.promo.PictureResultViewModel
import app.startup3.DetailViewModel
import collectiondata.CollectionData
import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import com.renleria.puzzle.data.model.ProgressDetail
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mvi.LoadStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import app.jigsaw.detail.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.state.LoadMoreList
import puzzle.sound.SoundClickAction

/** The home's "My" tab: saved games in progress over the stored collections. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    private val db get() = JigsawDb.instance.value
    private fun bean(uuid: String) = JigsawBean(1, uuid, "animals", "t.webp", 0, 0, "s.webp", 1700000000)
    private fun coll(n: Int) = CollectionBean(n.toLong(), "c0$n", "name$n", null, null)

    /**
     * Up to 1000 existing rows are deleted from each table first. Games g1..gN get increasing
     * values i, and collections c01 and c02 get 1000 and 2000.
     */
    private fun host(games: Int): ComponentActivity {
        runBlocking {
            db.progressRepo().getPage(1000, 0, true).forEach { db.progressRepo().delete(it.uuid) }
            db.adConfig2().getCollectionPage(1000, 0).forEach { db.adConfig2().delete(it.uuid) }
            for (i in 1..games) db.progressRepo().insert(ProgressAttr("g$i", i.toLong(), false, Gson().toJson(bean("g$i"))))
            db.adConfig2().insert(*(1..2).map { CollectionAttr(coll(it).uuid, it * 1000L, true, Gson().toJson(coll(it))) }.toTypedArray())
        }
        return activities.start(ComponentActivity::class.java).get().apply { setContent { MyScreen() } }
    }
    private val ComponentActivity.progress get() = ViewModelProvider(this)[ProgressViewModel::class.java]
    /**
     * This is null until the grid state is Items; otherwise it gives the ids of the shown items in
     * order.
     */
    private fun ComponentActivity.collections() = (ViewModelProvider(this)[CollectionViewModel::class.java].events.value as? ListItemState.Items)?.items?.map { (it as CollectionEvent).id }

    @Test
    fun theTitleBarsIconOpensTheSettings() {
        testing.Server.start()
        DetailViewModel.value = null
        val main = activities.start(MainActivity::class.java).get()
        // MainActivity is started first so there is a nav controller to watch. host(0) then
        // composes the tab in its own activity.
        host(0)
        // The tab's first clickable is its title bar's settings icon.
        composedClicks.first()()
        until { NavHostController.of(main)?.currentBackStackEntry?.destination?.route == "setting" }
    }

    @Test
    fun savedGamesShowAPageAtATimeAndATapReopensOne() {
        val activity = host(62)
        // The first page holds 60; the next page (asked here, or by the list's end when the
        // stand-in composes it with the first page already loaded) brings the last two.
        until { activity.progress.progressList.size >= 60 && activity.progress.status == LoadStatus.Success }
        // This asks for the next page explicitly. After noMoreData, all 62 games must be listed
        // from g62 down to g1, following their increasing values.
        activity.progress.handleIntent(LoadMoreList.INSTANCE)
        until { activity.progress.noMoreData && activity.progress.status == LoadStatus.Success }
        assertEquals((62 downTo 1).map { "g$it" }, activity.progress.progressList.map { it.uuid })
        val game = activity.progress.progressList[5]
        // ClickCallback(15) on a game is expected to put that very object into
        // DetailViewModel.jigsawDetail.
        SoundClickAction(ClickCallback(15), game, 1).invoke()
        assertSame(game, DetailViewModel.jigsawDetail)
    }

    @Test
    fun deletingASavedGameRemovesRecordFilesAndTile() {
        val activity = host(2)
        until { activity.progress.progressList.size == 2 }
        // last() is g1, the oldest, so g2 must remain after the delete.
        val game: ProgressDetail = activity.progress.progressList.last()
        // A progress file is written in the game's puzzle directory so the delete can be checked
        // for removing files as well.
        val file = File(JigsawHelper.getPuzzleDirectory(game.uuid), "progress_3x3.json").apply { parentFile!!.mkdirs(); writeText("[]") }
        val results = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        // Collecting starts undispatched, so the collector is already waiting before the handler
        // emits. The first action must be the delete dialog.
        val action = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { results.actionFlow.first() }
        ProgressActionHandler(results, 0)(game)
        val dialog = runBlocking { action.await() } as DeleteDialogAction
        // Calling onDelete confirms the dialog. Then the tile, the file and the database row must
        // all go.
        dialog.data.onDelete!!(null)
        until { activity.progress.progressList.map { it.uuid } == listOf("g2") }
        until { !file.exists() }
        assertFalse(runBlocking { db.progressRepo().getPage(10, 0, true) }.any { it.uuid == game.uuid })
    }

    @Test
    fun myInfoGridListsStoredCollectionsAndFollowsEvents() {
        val activity = host(0)
        // c02 has the larger value (2000) and comes first. A change event puts c03 in front, and a
        // deleted event removes c02.
        until { activity.collections() == listOf("c02", "c01") }
        EventBus.getDefault().post(CollectionChangeEvent(CollectionData("c03", coll(3), true)))
        until { activity.collections() == listOf("c03", "c02", "c01") }
        EventBus.getDefault().post(CollectionDeletedEvent(CollectionData("c02", coll(2), false)))
        until { activity.collections() == listOf("c03", "c01") }
    }
}
