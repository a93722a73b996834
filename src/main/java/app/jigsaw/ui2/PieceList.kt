package app.jigsaw.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// Tray cells: a width x height cell with the piece image centred, gap inside its edges
@Composable
fun PieceItemView(modifier: Modifier, width: Float, height: Float, gap: Float, piece: PieceItem) {
    Box(modifier.size(width.dp, height.dp).padding(gap.dp), contentAlignment = Alignment.Center) {
        piece.image?.let { Image(it, null) }
    }
}

// A group's pieces laid out at their places relative to the group
@Composable
fun PieceGroupView(modifier: Modifier, width: Float, height: Float, gap: Float, group: PieceGroup) {
    val policy = PieceGroupMeasurePolicy(group)
    Box(modifier.size(width.dp, height.dp).padding(gap.dp), contentAlignment = Alignment.Center) {
        Layout({ group.pieceList.forEach { p -> p.image?.let { Image(it, null) } } }, Modifier) { m, c -> with(policy) { measure(m, c) } }
    }
}
