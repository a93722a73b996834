/*
 * Measures the pieces of one group for a layout that takes the full maximum width and height. Each
 * child is paired with the piece at the same index in the group's list and measured to exactly
 * that piece's width and height. Its offset is taken relative to the group's own left and top.
 */
package app.jigsaw.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.renleria.puzzle.game.core.PieceGroup

class PieceGroupMeasurePolicy(val group: PieceGroup) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
        ) {
            // Each piece is measured at its exact size and placed relative to the group's origin.
            for (index in group.pieceList.indices) {
                val pieceItem = group.pieceList[index]
                // Minimum and maximum are equal, which forces the child to the piece's exact size.
                val pieceConstraints =
                    Constraints(
                        pieceItem.sWidth,
                        pieceItem.sWidth,
                        pieceItem.sHeight,
                        pieceItem.sHeight,
                    )
                val placeable = measurables[index].measure(pieceConstraints)
                Placeable.PlacementScope.II1IlLi1iL(
                    this,
                    placeable,
                    pieceItem.sLeft - group.sLeft,
                    pieceItem.sTop - group.sTop,
                )
            }
        }
    }
}
