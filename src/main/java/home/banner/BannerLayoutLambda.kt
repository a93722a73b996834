/*
 * Places two children one above the other: the first at the top with the incoming constraints, the
 * second below it with a max height cut down by the gap between the leading and trailing offsets.
 * The trailing offset is also written, negated, into the shared BannerItem, which saves it later.
 */
package home.banner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class BannerLayoutLambda(
    val measurables: List<Measurable>,
    val constraints: Constraints,
    val leadingOffset: Int?,
    val trailingOffset: Int?,
    val offsetHolder: BannerItem,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Both children are measured inside the placement block, so this runs again every time
        // placement runs.
        val firstPlaceable = measurables[0].measure(constraints.copy())
        Placeable.PlacementScope.II1IlLi1iL(scope, firstPlaceable, 0, 0)
        val firstHeight = leadingOffset ?: firstPlaceable.height
        val secondHeight = trailingOffset ?: firstHeight
        // A null trailingOffset falls back to leadingOffset, then to the measured height; with no
        // offsets given, the difference is 0.
        offsetHolder.offset = -secondHeight
        // Example: firstHeight 100 and secondHeight 40 give 60. If iLlll1lIIL returns 800 and
        // iLIIL1IiL1i returns 500, then 740 ≥ 500, so maxHeight is 740. If the cut falls below
        // 500, the full 800 is used.
        val widerHeight =
            if (Constraints.iLlll1lIIL(constraints) - (firstHeight - secondHeight) >= Constraints.iLIIL1IiL1i(
                    constraints
                )
            ) Constraints.iLlll1lIIL(
                constraints
            ) - (firstHeight - secondHeight) else Constraints.iLlll1lIIL(constraints)
        // The second child starts at y = firstHeight, so it sits right under the first, or under
        // leadingOffset when that is given.
        scope.iilLiILi(
            measurables[1].measure(
                constraints.copy(
                    maxHeight = widerHeight
                )
            ), 0, firstHeight, 0f
        )
    }
}
