/*
 * Checks how saved puzzle progress is stored, listed, merged back into a fresh cut and deleted.
 * Every test starts from an emptied progress table. Rows go in through the progress repository or
 * JigsawProgressSaver and are read back through CollectionStore or a ProgressViewModel. After
 * loading, the view model is updated by JigsawChangeEvent posts on the default EventBus. The
 * view-model tests wait with until, because loading finishes on the main looper. Each of them
 * unregisters the view model from the process-wide bus so that later posts cannot reach it.
 */
package app.jigsaw.progress

import android.graphics.Bitmap
import app.jigsaw.JigsawBuilder
import app.callbacks.DetailCallback
import app.jigsaw.JigsawHelper
import app.jigsaw.progress2.CollectionStore
import app.jigsaw.progress2.JigsawProgressSaver
import app.jigsaw.progress2.loadAttrs
import app.jigsaw.progress2.loadSavedPieces
import com.google.gson.Gson
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File
import kotlinx.coroutines.runBlocking
import mvi.LoadStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import app.jigsaw.detail.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.state.LoadInitList
import paging.state.LoadMoreList
import util.IpAddressParser

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    /**
     * A getter, so each use asks the database singleton for the repository again.
     */
    private val progress get() = JigsawDb.instance.value.progressRepo()

    private fun bean(uuid: String) = JigsawBean(1, uuid, "animals", "t.webp", 0, 0, "s.webp", 1700000000)
    /**
     * it / 3 and it % 3 split an index into a pair of 3x3 grid coordinates, scaled by 10 for a
     * pixel pair, and each piece is 10 by 10. For example, piece 5 becomes (1, 2) and (20, 10).
     */
    private fun pieces() = (0 until 9).map { PieceItem(it / 3, it % 3, 3, 3, it % 3 * 10, it / 3 * 10, 10, 10, null) }

    @Before
    fun emptyTables() = runBlocking {
        // Reads up to 1000 rows with the flag set to true and deletes each one, so that counts and
        // order in later tests see no leftovers.
        progress.getPage(1000, 0, true).forEach { progress.delete(it.uuid) }
    }

    @Test
    fun savedGameComesBackMergedWithFreshPieces() = runBlocking {
        val detail = LibraryDetail("p-save", bean("p-save"), 0, "animals", JigsawAttr("p-save", progress = 40, piece = 9))
        // Stores the attribute record for p-save, with progress 40 and nine pieces.
        JigsawProgressSaver(detail, null).invoke(this)
        val saved = pieces()
        // Pieces 0 and 1 are merged into a placed group at offset (5, 7), and piece 4 is placed on
        // its own at offset (2, 3).
        val group = PieceGroup().apply { addPiece(saved[0]); addPiece(saved[1]); updatePlace(4); updateOffset(5, 7) }
        saved[4].updatePlace(4); saved[4].updateOffset(2, 3)
        // The saved list holds the group, then piece 4, then pieces 2, 3, 5, 6, 7 and 8. Piece 4
        // is subtracted from the tail so that it appears only once, which gives 8 entries for 9
        // pieces.
        IpAddressParser.writeFile("${JigsawHelper.getPuzzleDirectory("p-save")}progress_3x3.json", Gson().toJson(listOf(group, saved[4]) + (saved.drop(2) - saved[4])))

        // Emptied under the same lock the store uses, so the 40 checked next has to come back
        // through loadAttrs and cannot be left over from the save.
        synchronized(CollectionStore.jigsawAttrs) { CollectionStore.jigsawAttrs.clear() }
        loadAttrs()
        assertEquals(40, CollectionStore.findJigsawAttr("p-save")!!.progress)
        val listed = CollectionStore.loadList(60, 0, false).single()
        assertEquals("s.webp", listed.bean.srcUrl)
        assertEquals(40, listed.attr.progress)
        // With currentDetail cleared, fetchDetail is still expected to find p-save.
        CollectionStore.currentDetail = null
        assertEquals("p-save", CollectionStore.fetchDetail()!!.uuid)

        val src = File(JigsawHelper.getPuzzleDirectory("p-save"), "p-save.rsc")
        // A 30x30 picture matches the 3x3 grid of 10-pixel pieces written above.
        src.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val merged = JigsawBuilder(src.path, JigsawHelper.LEVELS[0], "p-save", 3, 3, false).build()!!.pieceList
        // The built list follows the saved order: the group first, piece 4 second, then the six
        // untouched pieces, unplaced, for 8 entries in all.
        assertEquals(8, merged.size)
        val g = merged[0] as PieceGroup
        assertEquals(listOf(0, 1), g.pieceList.map { it.index }.sorted())
        assertTrue(g.isPlaced && g.offsetX == 5 && g.pieceList.all { it.isPlaced && it.offsetY == 7 })
        assertTrue(merged[1].index == 4 && merged[1].isPlaced && merged[1].offsetX == 2)
        assertEquals(6, merged.count { !it.isPlaced })
        // A puzzle with no saved file yields an empty list, not an error.
        assertTrue(loadSavedPieces("none", 3, 3).isEmpty())
    }

    @Test
    fun progressListPagesNewestFirstWithoutFinished() {
        runBlocking {
            // Times 1 to 65 give a newest-first order of p65 down to p1. The finished row has time
            // 100 and would come first if it were listed.
            for (i in 1..65) progress.insert(ProgressAttr("p$i", i.toLong(), false, Gson().toJson(bean("p$i"))))
            progress.insert(ProgressAttr("done", 100, true, Gson().toJson(bean("done"))))
        }
        val vm = ProgressViewModel(false)
        vm.handleIntent(LoadInitList.INSTANCE)
        until { vm.status == LoadStatus.Success }
        // The first page holds 60 rows, p65 to p6. The finished row is left out because the view
        // model was built with false.
        assertEquals((65 downTo 6).map { "p$it" }, vm.progressList.map { it.uuid })
        assertFalse(vm.noMoreData)
        vm.handleIntent(LoadMoreList.INSTANCE)
        until { vm.progressList.size > 60 && vm.status == LoadStatus.Success }
        // The second page adds the remaining five rows, after which noMoreData is set.
        assertEquals((65 downTo 1).map { "p$it" }, vm.progressList.map { it.uuid })
        assertTrue(vm.noMoreData)
        vm.unregisterBus()
    }

    private fun loadedTwoGames(prefix: String, includeFinished: Boolean): ProgressViewModel {
        // Times 1 and 2 put prefix2 ahead of prefix1 in the loaded list.
        runBlocking { for (i in 1..2) progress.insert(ProgressAttr("$prefix$i", i.toLong(), false, Gson().toJson(bean("$prefix$i")))) }
        val vm = ProgressViewModel(includeFinished)
        vm.handleIntent(LoadInitList.INSTANCE)
        until { vm.status == LoadStatus.Success }
        return vm
    }

    @Test
    fun finishedGameLeavesTheListAndPlayedOneIsUpdated() {
        val vm = loadedTwoGames("c", false)
        // The finished c2 must drop out of a list that excludes finished games, while c1 stays
        // with its progress changed to 55.
        EventBus.getDefault().post(JigsawChangeEvent(LibraryDetail("c2", bean("c2"), 0, "", JigsawAttr("c2", progress = 100, finished = true))))
        EventBus.getDefault().post(JigsawChangeEvent(LibraryDetail("c1", bean("c1"), 0, "", JigsawAttr("c1", progress = 55))))
        until { vm.progressList.map { it.uuid to it.attr.progress } == listOf("c1" to 55) }
        vm.unregisterBus()
    }

    @Test
    fun withFinishedIncludedAChangedGameMovesToTheTopOnce() {
        val vm = loadedTwoGames("f", true)
        // The changed f1 moves from second place to first and is not also left in its old slot.
        EventBus.getDefault().post(JigsawChangeEvent(LibraryDetail("f1", bean("f1"), 0, "", JigsawAttr("f1", progress = 100, finished = true))))
        until { vm.progressList.first().attr.finished }
        assertEquals(listOf("f1", "f2"), vm.progressList.map { it.uuid })
        vm.unregisterBus()
    }

    @Test
    fun deleteRemovesRecordAndFiles() {
        val detail = LibraryDetail("p-del", bean("p-del"), 0, "animals", JigsawAttr("p-del", progress = 30))
        runBlocking { JigsawProgressSaver(detail, null).invoke(this) }
        val file = File("${JigsawHelper.getPuzzleDirectory("p-del")}progress_3x3.json")
        IpAddressParser.writeFile(file.path, "[]")
        val tray = File(file.parent, "bottom_3x3.json").apply { writeText("[]") }
        val vm = ProgressViewModel(false)
        vm.handleIntent(LoadInitList.INSTANCE)
        until { vm.status == LoadStatus.Success }
        val listed = vm.progressList.single()
        // Seeds progressMap with the listed record, so the delete starts with a cached entry for
        // p-del.
        synchronized(CollectionStore.progressMap) { CollectionStore.progressMap["p-del"] = listed.attr }

        // With 5, the callback is expected to delete everything for p-del: the progress row, the
        // attribute record, the saved and tray files and the cached entry all go, and the list
        // empties.
        DetailCallback(listed, 5).invoke(null)
        until { vm.progressList.isEmpty() }
        runBlocking {
            assertTrue(progress.getPage(60, 0, true).isEmpty())
            assertTrue(JigsawDb.instance.value.jigsawRepo().getAttrPage(500, 0).none { it.uuid == "p-del" })
        }
        assertFalse(file.exists() || tray.exists())
        assertEquals(null, CollectionStore.findJigsawAttr("p-del"))
        vm.unregisterBus()
    }
}
