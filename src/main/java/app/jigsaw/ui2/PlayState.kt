/*
 * Draws the board's loose pieces and a grid of lines over the picture's rows and columns.
 */
package app.jigsaw.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.jigsaw.JigsawLevel
import app.puzzle.drag.BoardState
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// The board's pieces, each a cell of the board's piece size
object PlayState {
    @Composable
    fun DrawPieces(board: BoardState, pieces: SnapshotStateList<PieceItem>) {
        // The cell edge comes straight from the board's piece size, so every board cell is the
        // same square.
        val size = board.pieceSizePx
        for (p in pieces) if (p is PieceGroup) PieceGroupView(Modifier, size, size, 0f, p) else PieceItemView(Modifier, size, size, 0f, p)
    }
}

// The lines between the picture's rows and columns, spacing wide
fun DrawScope.drawPieceBorders(spec: JigsawLevel, spacing: Float) {
    // Only interior lines are drawn: with col 3 and width 900 the loop gives x = 300 and 600,
    // using spacing as the stroke width.
    for (c in 1 until spec.col) size.width.times(c / spec.col.toFloat()).let { drawLine(Color.White, Offset(it, 0f), Offset(it, size.height), spacing) }
    // Rows work the same way: row 4 on height 800 gives y = 200, 400 and 600.
    for (r in 1 until spec.row) size.height.times(r / spec.row.toFloat()).let { drawLine(Color.White, Offset(0f, it), Offset(size.width, it), spacing) }
}
