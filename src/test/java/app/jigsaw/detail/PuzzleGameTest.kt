/*
 * Drives a puzzle game end to end under Robolectric and provides the helpers that the other test
 * files import. PlayFixture builds a PuzzleGame for a picture, records every action the game emits
 * into a list, and waits until loading has produced piece data. Tests then send intents through
 * handleIntent and read the game state, the action list or the stored counters. Collection runs on
 * the main dispatcher, so emitted actions only reach the list while the main looper is advanced,
 * which is what idle and until do.
 */
package app.jigsaw.detail

import android.graphics.Bitmap
import android.os.Looper
import app.hints.HintManager
import app.hints.ProgressState
import app.jigsaw.GridPosition
import app.jigsaw.JigsawHelper
import app.sound.SoundPlayer
import app.startup.ProviderSwitch
import app.storage.MmkvStore
import app.ui.action.AddTips
import app.ui.action.FetchPhase
import app.ui.action.LoadData
import app.ui.action.PlaceNexPiece
import app.ui.action.PlacedInLayout
import app.ui.action.ShowFinish
import app.ui.action.TryUseTips
import com.renleria.puzzle.R
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melneTro.PuzzleStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playaction.NoHint

/**
 * Advances the paused Robolectric main looper by ms of virtual time (600 by default) and runs
 * every task due within that span.
 */
internal fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Polls check for up to 10 seconds of wall time. Each round runs 50 ms of looper time and sleeps
 * 10 ms so that background work can finish. The final assertTrue evaluates check again, so a
 * timeout fails the test instead of returning quietly.
 */
internal fun until(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!check() && System.currentTimeMillis() < end) { idle(50); Thread.sleep(10) }
    assertTrue(check())
}

/** A game loaded from a 600x600 placeholder picture, or from src, which it downloads; actions collects what it sends. */
internal class PlayFixture(uuid: String, level: GridPosition = JigsawHelper.LEVELS[0], src: String? = null) {
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Filled on the main thread by the collector launched in init.
     */
    val actions = ArrayList<Any>()
    val game: PuzzleGame
    /**
     * Sorted by index so that tests can pick pieces by position; the !! throws if piece data has
     * not loaded yet.
     */
    val pieces get() = game.state.value.jigsawData!!.pieceList.sortedBy { it.index }

    init {
        if (src == null) {
            // Without a source URL the game needs a local picture, so a blank 600x600 PNG is
            // written where resolveResourcePath points, after its folders are created.
            val file = File(JigsawHelper.resolveResourcePath(uuid, null)!!).apply { parentFile!!.mkdirs() }
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        }
        val bean = JigsawBean(1, uuid, "animals", "t.webp", 0, 0, src ?: "s.webp", 1700000000)
        game = PuzzleGame(LibraryDetail(uuid, bean, 0, "animals", JigsawAttr(uuid)), level)
        scope.launch { game.actionFlow.collect { actions.add(it) } }
        game.handleIntent(LoadData.INSTANCE)
        // Idles the looper until LoadData has produced piece data.
        until { game.state.value.jigsawData != null }
    }
}

@RunWith(RobolectricTestRunner::class)
class PuzzleGameTest {
    @Test
    fun pictureIsCutByLevel() {
        // LEVELS[0] cuts the picture into 36 pieces.
        assertEquals(36, PlayFixture("cut6").pieces.size)
        (ProviderSwitch(8)() as MmkvStore).putInt("last_piece", 99)
        testing.Server.start()
        // trimEnd('/') keeps the URL from getting a double slash when the property ends in one.
        val downloaded = PlayFixture("cut8", JigsawHelper.getCurrentLevel(), System.getProperty("puzzle.server").trimEnd('/') + "/files/pic1.png")
        assertEquals(64, downloaded.pieces.size)
        assertEquals(FetchPhase.Success, downloaded.game.state.value.state)
    }

    @Test
    fun hintUsesUpAHintOrAsksForMore() {
        val f = PlayFixture("hint")
        val before = HintManager.getRemainingHints()
        // Using one hint should emit a PlaceNexPiece whose list has two entries, and should lower
        // tipsCount by exactly one.
        f.game.handleIntent(TryUseTips(1, false))
        until { f.actions.any { it is PlaceNexPiece } }
        assertEquals(2, (f.actions.first { it is PlaceNexPiece } as PlaceNexPiece).list.size)
        assertEquals(before - 1, f.game.state.value.tipsCount)
        // Spends every remaining hint, so the next TryUseTips finds none and emits NoHint.
        while (HintManager.getRemainingHints() > 0) HintManager.useHint()
        f.game.handleIntent(TryUseTips(1, false))
        until { NoHint in f.actions }
        // After AddTips with the Popup state, tipsCount is expected to be 2.
        f.game.handleIntent(AddTips(ProgressState.Popup))
        assertEquals(2, f.game.state.value.tipsCount)
    }

    @Test
    fun lastPieceCompletesThePuzzle() {
        val f = PlayFixture("done")
        val finished = PuzzleStats.getFinishedCount()
        // Places 35 of the 36 pieces. That is 35 * 100 / 36 = 97.2, which the game holds as 97,
        // and the state stays Success.
        f.pieces.dropLast(1).forEach { f.game.handleIntent(PlacedInLayout(it, true)) }
        assertEquals(97, f.game.detail.attr.progress)
        assertEquals(FetchPhase.Success, f.game.state.value.state)
        // The last piece sets finished, switches the state to Finished, adds one to the finished
        // count and plays the placed sound. ShowFinish only arrives once the looper runs.
        f.game.handleIntent(PlacedInLayout(f.pieces.last(), true))
        assertTrue(f.game.detail.attr.finished)
        assertEquals(FetchPhase.Finished, f.game.state.value.state)
        assertEquals(finished + 1, PuzzleStats.getFinishedCount())
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.sound_placed))
        until { ShowFinish in f.actions }
    }
}
