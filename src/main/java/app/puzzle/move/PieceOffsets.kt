package app.puzzle.move

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.renleria.puzzle.game.core.PieceItem

/**
 * Where a flying piece is drawn: origin holds its scale (x and y), target its top-left.
 */
class PieceOffsets(val piece: PieceItem, scale: Float, offset: Offset) {
    val origin = mutableStateOf(Offset(scale, scale))
    val target = mutableStateOf(offset)
}
