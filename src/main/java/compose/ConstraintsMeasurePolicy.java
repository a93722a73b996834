/*
 * Supplies one shared MeasurePolicy that never measures its children. It asks the scope for a
 * layout sized from two values, read out of the packed constraints by Constraints.IIiLLLI1IIi11
 * and Constraints.iLIIL1IiL1i, and uses a StateMapper built from 28 as the placement block.
 */
package compose;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

import app.jigsaw.ui.StateMapper;

public final class ConstraintsMeasurePolicy implements MeasurePolicy {
    public static final ConstraintsMeasurePolicy INSTANCE = new ConstraintsMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return MeasureScope.layout(scope, Constraints.IIiLLLI1IIi11(constraints), Constraints.iLIIL1IiL1i(constraints), new StateMapper(28));
    }
}
