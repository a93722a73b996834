/*
 * Checks that PieceGroupMeasurePolicy measures each piece of a group at that piece's own size. The
 * test first builds a real group by dragging two pieces from the tray onto a 600x600 board. It
 * then measures the group against fake children that only record the constraints they receive.
 */
package app.jigsaw.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.jigsaw.detail.PlayFixture
import app.jigsaw.detail.idle
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PieceGroupLayoutTest {
    @Test
    fun groupCellMeasuresEachPieceAtItsSize() {
        val f = PlayFixture("group-cell")
        // 100-pixel pieces on a 600-pixel board match the six pieces per side of the first level.
        val board = BoardState(f.game, f.scope).apply { pieceSizePx = 100f }
        val content = PieceDragHandler(board, 1f, 4f, 10f, 20f)
        board.layers[PieceSource.Content] = content
        content.resetLayout(IntSize(600, 600), Offset.Zero)
        // Pieces 14 and 15 are dropped 105 px apart horizontally and 5 px apart vertically, close
        // to one piece width, so that both end up in the group that pieces[14].parent returns.
        for ((p, at) in listOf(f.pieces[14] to Offset(250f, 250f), f.pieces[15] to Offset(355f, 245f))) {
            board.onDragStart(PieceSource.BottomList, p, 0, Offset.Zero, 1f)
            // Passes the drop point shifted by half the 100 px piece size in each direction, along
            // with the unshifted point.
            board.resolveDragState(p, PieceSource.BottomList, at + Offset(50f, 50f), at)
            board.endDrag(PieceSource.BottomList, p)
            // Lets work posted by the drop run before the next drag.
            idle()
        }
        val group = f.pieces[14].parent!!
        val got = ArrayList<Constraints>()
        val parts = group.pieceList.map {
            object : Measurable { override fun measure(constraints: Constraints): Placeable = object : Placeable() {}.also { got.add(constraints) } }
        }
        val scope = object : MeasureScope {
            override val layoutDirection = LayoutDirection.Ltr
            override val density = 1f
            override val fontScale = 1f
        }
        // The group takes the largest size it is allowed, 300 by 200. Each child gets fixed
        // constraints of its own sWidth and sHeight, in list order.
        val result = with(PieceGroupMeasurePolicy(group)) { scope.measure(parts, Constraints(maxWidth = 300, maxHeight = 200)) }
        result.placeChildren()
        assertEquals(listOf(300, 200), listOf(result.width, result.height))
        assertEquals(group.pieceList.map { Constraints(it.sWidth, it.sWidth, it.sHeight, it.sHeight) }, got)
    }
}
