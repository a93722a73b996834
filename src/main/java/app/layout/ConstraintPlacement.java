/*
 * Carries a layout pass's measurer, measurables and placeables to the placement step, where the
 * measurer positions the children.
 */
package app.layout;

import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The splash layout's placement block: places the children measured in this pass. */
public final class ConstraintPlacement implements Function1 {
    public final Measurer2 measurer;
    public final List measurables;
    /**
     * Placeables from the measure pass, handed over unchanged to performLayout.
     */
    public final Map placeables;

    public ConstraintPlacement(Measurer2 measurer2, List list, Map map) {
        this.measurer = measurer2;
        this.measurables = list;
        this.placeables = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Placeable.PlacementScope or the cast throws; Unit is returned to
        // satisfy Function1.
        this.measurer.performLayout((Placeable.PlacementScope) obj, this.measurables, this.placeables);
        return Unit.INSTANCE;
    }
}
