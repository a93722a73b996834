/*
 * Reports a layout whose size comes from two values of the incoming constraints, and hands all
 * measuring and placing of the children to BannerLayoutLambda. The offsets and the BannerItem go
 * to the placement step unchanged.
 */
package home.banner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class BannerMeasurePolicy(
    val leadingOffset: Int?,
    val trailingOffset: Int?,
    val offsetHolder: BannerItem,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The size is fixed from the constraints alone, before any child is measured, so the
        // children's sizes never change the reported size.
        return layout(
            Constraints.iLIIIIilI1ilI(constraints),
            Constraints.iLlll1lIIL(constraints),
            placementBlock = BannerLayoutLambda(
                measurables,
                constraints,
                leadingOffset,
                trailingOffset,
                offsetHolder
            )
        )
    }
}
