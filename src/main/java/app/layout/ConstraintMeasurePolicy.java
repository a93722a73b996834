/*
 * Measures a constraint layout's children for Compose. It maps the incoming Constraints onto the
 * root ConstraintReference dimensions and records constraints and direction in the State. The
 * constraint set is reapplied only when it reports the children as dirty; otherwise only the child
 * mapping is rebuilt. The solver then runs on the root container and the layout is sized from it.
 * The same LinkedHashMap is given to the Measurer2 and the ConstraintPlacement, so placement sees
 * what measuring filled in.
 */
package app.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;
import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.Dimension;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.LinkedHashMap;
import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public final MutableState dirtyState;
    public final Measurer2 measurer;
    public final ConstraintSetForInlineDsl constraintSet;
    public final MutableState trigger;

    public ConstraintMeasurePolicy(MutableState mutableState, Measurer2 measurer2, ConstraintSetForInlineDsl constraintSetForInlineDsl, MutableState mutableState2) {
        this.dirtyState = mutableState;
        this.measurer = measurer2;
        this.constraintSet = constraintSetForInlineDsl;
        this.trigger = mutableState2;
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        Dimension widthDimension;
        Dimension heightDimension;
        long layoutSize;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The value is discarded; reading the state inside measure makes a change to it cause this
        // measure to run again.
        this.dirtyState.getValue();
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        Measurer2 measurer2 = this.measurer;
        // This fresh map is shared with the ConstraintPlacement built at the end, so both must
        // refer to the same instance.
        measurer2.IIILLlIi1IilI = linkedHashMap;
        // With no children nothing is solved; the size comes from the same constraint values used
        // as minimums in the wrap branches.
        if (list.isEmpty()) {
            layoutSize = IntSizeKt.IntSize(Constraints.IIiLLLI1IIi11(j), Constraints.iLIIL1IiL1i(j));
        } else {
            // When this check passes the width is fixed to that constraint value; otherwise it
            // wraps content.
            if (Constraints.ILill1111LIIi(j)) {
                widthDimension = Dimension.createFixed(Constraints.iLIIIIilI1ilI(j));
            } else {
                widthDimension = Dimension.createWrap();
                int minWidth = Constraints.IIiLLLI1IIi11(j);
                // A negative value leaves the wrap dimension's minimum at its default.
                if (minWidth >= 0) {
                    widthDimension.mMin = minWidth;
                }
            }
            State state = measurer2.state;
            ConstraintReference constraintReference = state.mParent;
            constraintReference.mHorizontalDimension = widthDimension;
            if (Constraints.II1IlLi1iL(j)) {
                heightDimension = Dimension.createFixed(Constraints.iLlll1lIIL(j));
            } else {
                heightDimension = Dimension.createWrap();
                int minHeight = Constraints.iLIIL1IiL1i(j);
                if (minHeight >= 0) {
                    heightDimension.mMin = minHeight;
                }
            }
            constraintReference.mVerticalDimension = heightDimension;
            Dimension dimension = constraintReference.mHorizontalDimension;
            ConstraintWidgetContainer constraintWidgetContainer = measurer2.root;
            // Both dimensions are pushed onto the root container, 0 for horizontal and 1 for
            // vertical, after both are assigned on the parent reference.
            dimension.i1lLLiILI(constraintWidgetContainer, 0);
            constraintReference.mVerticalDimension.i1lLLiILI(constraintWidgetContainer, 1);
            state.rootIncomingConstraints = j;
            // True for left-to-right and false only for Rtl.
            state.i1iL1ILlll1lL = layoutDirection != LayoutDirection.Rtl;
            measurer2.IIILLlIi1IilI.clear();
            measurer2.IlLL11iiiIlLL.clear();
            measurer2.iilLiILi.clear();
            ConstraintSetForInlineDsl constraintSetForInlineDsl = this.constraintSet;
            // Rebuilding is costly, so reset and applyTo run only for a dirty set; the mapping is
            // rebuilt either way because the child list can be a new instance.
            if (constraintSetForInlineDsl.isDirty(list)) {
                state.reset();
                constraintSetForInlineDsl.applyTo(state, list);
                ConstraintLayoutKt.buildMapping(state, list);
                state.apply(constraintWidgetContainer);
            } else {
                ConstraintLayoutKt.buildMapping(state, list);
            }
            // The root size must be applied before the hierarchy update and the solve that follow.
            measurer2.applyRootSize(j);
            constraintWidgetContainer.mBasicMeasureSolver.updateHierarchy(constraintWidgetContainer);
            constraintWidgetContainer.mOptimizationLevel = 257;
            // The static flag is set from the container's optimizeFor check right after the level
            // is assigned, so these two steps cannot be swapped.
            LinearSystem.USE_DEPENDENCY_ORDERING = constraintWidgetContainer.optimizeFor(512);
            constraintWidgetContainer.iilIilLll(constraintWidgetContainer.mOptimizationLevel);
            layoutSize = IntSizeKt.IntSize(constraintWidgetContainer.getWidth(), constraintWidgetContainer.getHeight());
        }
        // Read only to register the state, so a change to it triggers another measure.
        this.trigger.getValue();
        // IntSize packs width in the high 32 bits and height in the low 32; width 300 and height
        // 200 give (300 << 32) | 200, which unpacks back to 300 and 200.
        return MeasureScope.layout(measureScope, (int) (layoutSize >> 32), (int) (layoutSize & 4294967295L), new ConstraintPlacement(measurer2, list, linkedHashMap));
    }
}
