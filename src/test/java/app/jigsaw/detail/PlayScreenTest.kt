/*
 * Runs the play route inside MainActivity against the local server. A picture is fetched into a
 * BannerDetail and set as the jigsaw detail. The select route's JigsawIntentHandler then starts
 * the first level, and the route's PuzzleGame is taken once it reaches FetchPhase.Success. Board
 * gestures are sent to the SuspendingPointerInputElement instances the screen composed, found by
 * their first key, after the board's layout has been set by hand. The tests cover opening and its
 * count, hints, finishing, snapping, pinch zoom, and progress kept across leaving and reopening.
 */
package app.jigsaw.detail

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.analytics.JigsawIntentHandler
import app.analytics.startGame
import app.gesture.AppLazyProvider
import app.jigsaw.JigsawHelper
import app.jigsaw.progress2.loadSavedPieces
import app.repository.JigsawRepository
import app.repository.Success
import app.startup3.DetailViewModel
import app.ui.action.FetchPhase
import app.ui.action.PlacedInLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.SuspendingPointerInputElement
import androidx.compose.ui.unit.IntSize
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceSource
import com.renleria.puzzle.game.core.PieceItem
import app.jigsaw.ui.DispatchLambda
import app.jigsaw.ui2.TipTimer
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import melneTro.PuzzleStats
import remoteconfig.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class PlayScreenTest {
    @get:Rule val activities = testing.StartedActivities()
    private lateinit var main: MainActivity
    private val nav get() = NavHostController.of(main)!!
    private val route get() = nav.currentBackStackEntry?.destination?.route
    /**
     * The first level is expected to have 36 pieces and to save as "6x6".
     */
    private val level = JigsawHelper.LEVELS[0]

    @Before
    fun start() {
        testing.Server.start()
        DetailViewModel.value = null
        main = activities.start(MainActivity::class.java).get()
    }

    private fun picture(uuid: String) = runBlocking {
        // The fetch result is cast to Success, so a failed fetch throws ClassCastException here.
        BannerDetail(uuid, (JigsawRepository.fetchJigsaw(uuid) as Success).data as JigsawBean, 0, "", JigsawAttr(uuid))
    }

    private fun play(picture: BannerDetail): PuzzleGame {
        DetailViewModel.setJigsawDetail(picture)
        // startLevel is kept apart from play so that a reopen can start the same picture again
        // without setting it anew.
        return startLevel()
    }

    // The level chosen on the picture's select route opens the play route, whose screen builds and loads the game
    private fun startLevel(): PuzzleGame {
        until { route == "selectScreen" }
        ViewModelProvider(nav.currentBackStackEntry!!)[JigsawIntentHandler::class.java].startGame(null, level)
        until { route == "playScreen" }
        // The play entry's provider returns the PuzzleGame the screen already built, not a new
        // one.
        val game = ViewModelProvider(nav.currentBackStackEntry!!)[PuzzleGame::class.java]
        until { game.state.value.state == FetchPhase.Success }
        return game
    }

    /**
     * Sorting by index makes pieces[i] the piece with index i, whatever order the game keeps.
     */
    private val PuzzleGame.pieces get() = state.value.jigsawData!!.pieceList.sortedBy { it.index }

    // The pointer input the play screen composed for its board, whose 240x240 layout a test gives as nothing is laid out
    private fun boardInput() = SuspendingPointerInputElement.composed.last { it.keys[0] == PieceSource.Container }.also {
        (it.keys[1] as BoardState).controllerFor(PieceSource.Content).resetLayout(IntSize(240, 240), Offset.Zero)
    }

    // p goes from the tray to (x, y) on the board, as the tray's drag hands it on
    private fun BoardState.dropFromTray(p: PieceItem, x: Float, y: Float) {
        // The tray drag starts from a zero offset at scale 1.
        onDragStart(PieceSource.BottomList, p, 0, Offset.Zero, 1f)
        // The same point is passed for both positions, so the piece lands with its corner at (x,
        // y).
        resolveDragState(p, PieceSource.BottomList, Offset(x, y), Offset(x, y))
        endDrag(PieceSource.BottomList, p)
    }

    // One finger down at the first point, moved through the others and lifted at the last
    private fun SuspendingPointerInputElement.drag(vararg to: Offset) {
        // Events are 16 ms apart; each move's previous position is the point before it, and only
        // the first has no earlier press. Three points give times 0, 16 and 32.
        to.forEachIndexed { i, p -> dispatch(PointerEvent(listOf(PointerInputChange(1, 16L * i, p, true, to[maxOf(i - 1, 0)], i > 0)))) }
        // The release comes one step later at the last point; with three points that is at 48 ms.
        dispatch(PointerEvent(listOf(PointerInputChange(1, 16L * to.size, to.last(), false, to.last(), true))))
        // idle lets the gesture coroutines run before the test checks the result.
        idle()
    }

    @Test
    fun chosenLevelOpensItsGame() {
        val picture = picture("p07")
        val opened = PuzzleStats.getOpenCount()
        val game = play(picture)
        // The game holds the same BannerDetail instance that was set.
        assertSame(picture, game.detail)
        assertEquals(level, game.rowCol)
        // Level 0 cut into 6 by 6 gives 36 pieces.
        assertEquals(36, game.pieces.size)
        // The open is counted once
        until { PuzzleStats.getOpenCount() > opened }
        // Idling and then checking again catches a second count that arrives late.
        idle()
        assertEquals(opened + 1, PuzzleStats.getOpenCount())
    }

    @Test
    fun aHintFliesItsPiecesOntoTheBoard() {
        val game = play(picture("p10"))
        // The hint button's tap (PlayTipsBar): the top tip goes and the hint's pieces are placed
        val tip = TipTimer(mutableStateOf(false), mutableStateOf(true))
        DispatchLambda(5, tip, game)()
        // The hint is expected to place exactly 2 pieces.
        until { game.pieces.count { it.isPlaced } == 2 }
        assertFalse(tip.topTips.value)
        tip.cancel()
    }

    @Test
    fun finishingOpensTheCompletionScreen() {
        val picture = picture("p08")
        val game = play(picture)
        // Placing every piece completes the picture.
        game.pieces.forEach { game.handleIntent(PlacedInLayout(it, true)) }
        until { route == "completeScreen" }
        // The completion screen is handed the same picture instance.
        assertSame(picture, AppLazyProvider(7)())
    }

    @Test
    fun aPieceDraggedOnTheBoardSnapsIntoItsPlace() {
        val game = play(picture("p11"))
        val input = boardInput()
        val corner = game.pieces[0]
        (input.keys[1] as BoardState).dropFromTray(corner, 100f, 100f)
        // Dropped at (100, 100) on the 240 px board, it stays free.
        assertFalse(corner.isPlaced)
        // The finger lands on the dropped piece and moves it 90 px toward the top-left, where it
        // is expected to snap.
        input.drag(Offset(115f, 115f), Offset(105f, 105f), Offset(15f, 15f))
        until { corner.isPlaced }
    }

    @Test
    fun aPinchOnTheBoardZoomsIt() {
        play(picture("p10"))
        val board = boardInput().keys[1] as BoardState
        // Pinches go to the element keyed Content rather than to the board's Container one.
        val pinch = SuspendingPointerInputElement.composed.last { it.keys[0] == PieceSource.Content }
        // Two fingers 40 px apart spread to 200 px, then lift
        val spread = listOf(40f, 120f, 200f)
        // The fingers sit at 120 ± d/2: d = 40 puts them at 100 and 140, d = 200 at 20 and 220.
        spread.forEachIndexed { i, d ->
            val before = spread[maxOf(i - 1, 0)]
            pinch.dispatch(PointerEvent(listOf(1L to -1f, 2L to 1f).map { (id, side) ->
                PointerInputChange(id, 16L * i, Offset(120f + side * d / 2, 120f), true, Offset(120f + side * before / 2, 120f), i > 0)
            }))
        }
        // Finger 1 lifts at 64 ms at (20, 120), its last spread position.
        pinch.dispatch(PointerEvent(listOf(PointerInputChange(1, 64, Offset(20f, 120f), false, Offset(20f, 120f), true))))
        idle()
        // A scale above 1 means the board zoomed in.
        assertTrue(board.controllerFor(PieceSource.Content).scale > 1f)
    }

    @Test
    fun aBoardDropIsSavedWhereThePieceWasLeft() {
        val game = play(picture("p12"))
        val input = boardInput()
        // Index 14 is a piece away from the edges.
        val inner = game.pieces[14]
        (input.keys[1] as BoardState).dropFromTray(inner, 20f, 20f)
        input.drag(Offset(30f, 30f), Offset(60f, 30f), Offset(150f, 170f))
        // The offsets right after the drag are what the save must hold.
        val dropped = listOf(inner.offsetX, inner.offsetY)
        // The save is written on the scheduler's thread, and leaving cancels one not yet begun
        until { loadSavedPieces("p12", 6, 6).any { it.index == 14 && listOf(it.offsetX, it.offsetY) == dropped } }
        // Back leaves the play route; startLevel then opens the same level again.
        main.onBackPressedDispatcher.onBackPressed()
        val again = startLevel()
        // The reopened game places the piece where it was left.
        assertEquals(dropped, again.pieces[14].let { listOf(it.offsetX, it.offsetY) })
    }

    @Test
    fun leftGameIsSavedAndComesBack() {
        RemoteConfig.interstitialAdExitTrigger = true
        val picture = picture("p09")
        val game = play(picture)
        val placed = game.pieces[0]
        game.handleIntent(PlacedInLayout(placed, true))
        // Progress is saved per picture directory in a file named by the 6x6 grid.
        val saved = File(JigsawHelper.getPuzzleDirectory("p09"), "progress_6x6.json")
        until { saved.exists() }
        main.onBackPressedDispatcher.onBackPressed()
        val again = startLevel()
        // The reopened game is a new instance, so the placed piece can only have come from the
        // saved file.
        assertNotSame(game, again)
        assertTrue(again.pieces.first { it.index == placed.index }.isPlaced)
        // 36 pieces less the one placed leaves 35.
        assertEquals(35, again.pieces.count { !it.isPlaced })
    }
}
