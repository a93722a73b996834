/*
 * Exercises BoardState with PieceDragHandler and LazyListDragHandler layers directly, on a
 * PlayFixture's game and scope, without composing the play screen. play joins the pieces to a
 * 600x600 content layer with 100 px pieces, and addTray adds a tray layer over them. dropFromTray
 * runs a tray drag's start, resolve and end, then idles. collect feeds one recorded game action to
 * a PieceEventCollector and returns the layout list it built. The tests cover snapping, free drops
 * and joining, hints, clearing, the rewarded ad for hints, and the snap radius, magnet and zoom
 * limits.
 */
package app.jigsaw.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.jigsaw.ui2.TipTimer
import app.library.widget.AnimationConfig
import app.puzzle.drag.LazyListDragHandler
import ads.RewardedAdListener
import app.hints.HintManager
import app.sound.SoundPlayer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.renleria.puzzle.main.MainActivity
import playaction.NoHint
import app.ui.action.ClearLayout
import app.ui.action.PlaceNexPiece
import app.ui.action.TryUseTips
import app.ui.action.UiAction
import app.ui.action.UpdateLayoutList
import com.renleria.puzzle.R
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PuzzleBoardTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()
    private lateinit var f: PlayFixture
    private lateinit var board: BoardState
    private lateinit var content: PieceDragHandler
    /**
     * Read through f on each use, because play assigns a new fixture in every test.
     */
    private val pieces get() = f.pieces

    // The game's pieces over a 600x600 board, as the play screen joins them
    private fun play(uuid: String) {
        f = PlayFixture(uuid)
        board = BoardState(f.game, f.scope)
        board.pieceSizePx = 100f
        // 1f and 4f match the zoom limits the last test expects: scale clamps to 4 and back to 1.
        content = PieceDragHandler(board, 1f, 4f, 10f, 20f)
        board.layers[PieceSource.Content] = content
        // Sets the content layer to 600x600 at the origin, with no composed layout behind it.
        content.resetLayout(IntSize(600, 600), Offset.Zero)
    }

    // The tray's layer over the game's pieces, as the play screen sets it up
    private fun addTray() {
        // The tray gets its own ArrayList copy of the pieces, so changes to its list leave the
        // fixture's list alone.
        board.layers[PieceSource.BottomList] = LazyListDragHandler(board, PieceSource.BottomList, 1f, 100)
            .apply { listState = LazyListState(); pieceSize2 = 100f; pieces = ArrayList(f.pieces) }
    }

    private fun dropFromTray(p: PieceItem, x: Float, y: Float) {
        board.onDragStart(PieceSource.BottomList, p, 0, Offset.Zero, 1f)
        // The first point is the centre of a 100 px piece and the second its corner; a drop at (5,
        // 5) gives (55, 55) and (5, 5).
        board.resolveDragState(p, PieceSource.BottomList, Offset(x + 50, y + 50), Offset(x, y))
        board.endDrag(PieceSource.BottomList, p)
        // idle lets the snap and join work on the fixture's scope finish.
        idle()
    }

    // The play screen's collector applies a game action to its own lists
    private fun collect(action: UiAction) = SnapshotStateList<PieceItem>().also { layout ->
        val off = mutableStateOf(false)
        // The collector gets fresh states and runs on the fixture's scope; emit applies the one
        // action.
        f.scope.launch { PieceEventCollector(layout, SnapshotStateList(), null, board, off, TipTimer(off, off), f.game, off, AnimationConfig(), off, off, off, off).emit(action) }
        idle()
    }

    @Test
    fun dropSnapsStaysFreeOrJoins() {
        play("drag")
        dropFromTray(pieces[0], 5f, 5f)
        assertTrue(pieces[0].isPlaced)
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.sound_placed))
        assertEquals(2, f.game.detail.attr.progress)
        dropFromTray(pieces[14], 250f, 250f)
        // Place 2 is expected for a piece lying free on the board; the clear test expects 0 once a
        // piece is back in the tray.
        assertEquals(2, pieces[14].place)
        // pieces[15] lands 105 px right of pieces[14] and 5 px higher, close to the 100 px step
        // between neighbours, so the two join.
        dropFromTray(pieces[15], 355f, 245f)
        val group = pieces[14].parent!!
        assertEquals(listOf(pieces[14], pieces[15]), group.pieceList.sortedBy { it.index })
        // The content layer holds the group as one item, not as its two pieces.
        assertTrue(content.pieces.single { it.item is PieceGroup }.item === group)
        val layout = collect(f.actions.last { it is UpdateLayoutList } as UiAction)
        // The layout shows the group in place of its member piece 15.
        assertTrue(group in layout && pieces[15] !in layout)
        content.onDragDelta(f.scope, Offset(300f, 300f))
        board.resolveDragState(group, PieceSource.Content, Offset(310f, 300f), Offset(10f, 0f))
        content.onPress(f.scope, Offset(310f, 300f))
        idle()
        // Both members end with the same offsetX, so the group moved as one.
        assertEquals(listOf(60, 60), listOf(pieces[14].offsetX, pieces[15].offsetX))
    }

    @Test
    fun hintedPiecesFlyToTheirPlace() {
        play("hint-board")
        f.game.handleIntent(TryUseTips(1, false))
        // The game reports the hint as a PlaceNexPiece action.
        until { f.actions.any { it is PlaceNexPiece } }
        // The play screen's collector flies each hinted piece from its tray slot to its place
        addTray()
        collect(f.actions.first { it is PlaceNexPiece } as UiAction)
        // 1500 ms leaves time for the fly animation to finish.
        idle(1500)
        assertEquals(2, pieces.count { it.isPlaced })
        assertEquals(5, f.game.detail.attr.progress)
    }

    @Test
    fun clearSendsTheFreePiecesBackToTheTrayAndKeepsThePlacedOnes() {
        play("clear")
        dropFromTray(pieces[0], 5f, 5f)
        dropFromTray(pieces[14], 250f, 250f)
        addTray()
        // Clearing the recorded actions makes the first ClearLayout the one from this callback.
        f.actions.clear()
        ActionCallback(1, f.game)()
        until { f.actions.any { it is ClearLayout } }
        collect(f.actions.first { it is ClearLayout } as UiAction)
        idle(1500)
        // Place 0 means piece 14 is back in the tray.
        assertEquals(0, pieces[14].place)
        assertTrue(pieces[0].isPlaced && content.pieces.none { it.item == pieces[14] })
        val layout = collect(f.actions.last { it is UpdateLayoutList } as UiAction)
        assertTrue(pieces[0] in layout && pieces[14] !in layout)
    }

    @Test
    fun noHintLeftOffersTheRewardedAdWhichGivesOne() {
        testing.Server.start()
        val main = activities.start(MainActivity::class.java).get()
        play("paid")
        // Hints are used up until none remain, so the request ends in NoHint.
        while (HintManager.getRemainingHints() > 0) HintManager.useHint()
        f.game.handleIntent(TryUseTips(1, false))
        until { NoHint in f.actions }
        val ad = object : MaxAd { override val adUnitId = "unit"; override val networkName = "TestNet"; override val revenue = 0.1 }
        // The rewarded ad instance is filled with the fake ad, so collecting NoHint can show it.
        MaxRewardedAd.getInstance("", main).fill = ad
        collect(NoHint)
        RewardedAdListener.onUserRewarded(ad, object : MaxReward { override val label = "hint"; override val amount = 1 })
        RewardedAdListener.onAdHidden(ad)
        // The reward followed by the hide grants one tip.
        assertEquals(1, f.game.state.value.tipsCount)
    }

    @Test
    fun snapRadiusMagnetShareAndZoomClamp() {
        play("rules")
        dropFromTray(pieces[0], 20f, 0f)
        // pieces[0] snaps 20 px from its corner, while pieces[5] at 521 px is expected to stay
        // free.
        dropFromTray(pieces[5], 521f, 0f)
        assertTrue(pieces[0].isPlaced)
        assertFalse(pieces[5].isPlaced)
        dropFromTray(pieces[14], 250f, 250f)
        // Here pieces[15] is 136 px right of pieces[14], too far from the 100 px step to join.
        dropFromTray(pieces[15], 386f, 250f)
        assertTrue(pieces[14].parent == null && pieces[15].parent == null)
        // A scale factor of 10 is clamped to 4, and then 0.01 is clamped back to 1.
        content.onDragMove(f.scope, Offset(300f, 300f), Offset.Zero, 10f)
        assertEquals(4f, content.scale, 0f)
        content.onDragMove(f.scope, Offset(300f, 300f), Offset.Zero, 0.01f)
        assertEquals(1f, content.scale, 0f)
    }
}
