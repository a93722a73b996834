package app.jigsaw.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceSource
import app.puzzle.drag.PlacePieceJob
import app.puzzle.move.PieceOffsets
import app.sound.SoundPlayer
import app.ui.action.PlaceNexPiece
import app.ui.action.TryUseTips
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
    private lateinit var f: PlayFixture
    private lateinit var board: BoardState
    private lateinit var content: PieceDragHandler
    private val pieces get() = f.pieces

    // The game's pieces over a 600x600 board, as the play screen joins them
    private fun play(uuid: String) {
        f = PlayFixture(uuid)
        board = BoardState(f.game, f.scope)
        board.pieceSizePx = 100f
        content = PieceDragHandler(board, 1f, 4f, 10f, 20f)
        board.layers[PieceSource.Content] = content
        content.resetLayout(IntSize(600, 600), Offset.Zero)
    }

    private fun dropFromTray(p: PieceItem, x: Float, y: Float) {
        board.onDragStart(PieceSource.BottomList, p, 0, Offset.Zero, 1f)
        board.resolveDragState(p, PieceSource.BottomList, Offset(x + 50, y + 50), Offset(x, y))
        board.endDrag(PieceSource.BottomList, p)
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
        assertEquals(2, pieces[14].place)
        dropFromTray(pieces[15], 355f, 245f)
        val group = pieces[14].parent!!
        assertEquals(listOf(pieces[14], pieces[15]), group.pieceList.sortedBy { it.index })
        assertTrue(content.pieces.single { it.item is PieceGroup }.item === group)
        content.onDragDelta(f.scope, Offset(300f, 300f))
        board.resolveDragState(group, PieceSource.Content, Offset(310f, 300f), Offset(10f, 0f))
        content.onPress(f.scope, Offset(310f, 300f))
        idle()
        assertEquals(listOf(60, 60), listOf(pieces[14].offsetX, pieces[15].offsetX))
    }

    @Test
    fun hintedPiecesFlyToTheirPlace() {
        play("hint-board")
        f.game.handleIntent(TryUseTips(1, false))
        until { f.actions.any { it is PlaceNexPiece } }
        // As the play screen does with the hint list: each piece gets a slot and flies to its place
        (f.actions.first { it is PlaceNexPiece } as PlaceNexPiece).list.forEachIndexed { i, p ->
            val slot = PieceOffsets(p as PieceItem, 1f, Offset.Zero)
            board.animatingSlots.add(slot)
            f.scope.launch(block = PlacePieceJob(board, p, i, slot))
        }
        idle(1500)
        assertEquals(2, pieces.count { it.isPlaced })
        assertEquals(5, f.game.detail.attr.progress)
    }

    @Test
    fun snapRadiusMagnetShareAndZoomClamp() {
        play("rules")
        dropFromTray(pieces[0], 20f, 0f)
        dropFromTray(pieces[5], 521f, 0f)
        assertTrue(pieces[0].isPlaced)
        assertFalse(pieces[5].isPlaced)
        dropFromTray(pieces[14], 250f, 250f)
        dropFromTray(pieces[15], 386f, 250f)
        assertTrue(pieces[14].parent == null && pieces[15].parent == null)
        content.onDragMove(f.scope, Offset(300f, 300f), Offset.Zero, 10f)
        assertEquals(4f, content.scale, 0f)
        content.onDragMove(f.scope, Offset(300f, 300f), Offset.Zero, 0.01f)
        assertEquals(1f, content.scale, 0f)
    }
}
