// Stand-in for androidx.constraintlayout:constraintlayout-compose: references and scopes; no constraints are solved.
package androidx.constraintlayout.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

class ConstrainedLayoutReference(val id: Any) { val bottom = HorizontalAnchor(id) }
class HorizontalAnchor(val id: Any)
class HorizontalAnchorable { fun linkTo(anchor: HorizontalAnchor, margin: Dp) {} }
class ConstrainScope(val id: Any) {
    val parent = ConstrainedLayoutReference("parent")
    val bottom = HorizontalAnchorable()
    fun centerTo(other: ConstrainedLayoutReference) {}
    fun centerHorizontallyTo(other: ConstrainedLayoutReference) {}
}

class ConstraintLayoutScope {
    private var count = 0
    fun reset() { count = 0 }
    fun createRef() = ConstrainedLayoutReference(count++)
    fun createRefs() = Refs()
    inner class Refs {
        operator fun component1() = createRef()
        operator fun component2() = createRef()
        operator fun component3() = createRef()
    }
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) = this
    companion object {
        /** constrainAs in compiled form. */
        @JvmStatic fun i1lLLiILI(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: Function1<*, *>) = modifier
    }
}

/** Layout state: the root reference, packed root constraints and whether the layout is left-to-right. */
class State {
    @JvmField val mParent = ConstraintReference()
    @JvmField var rootIncomingConstraints = 0L
    @JvmField var i1iL1ILlll1lL = true
    fun reset() {}
    fun apply(container: ConstraintWidgetContainer) {}
}

/** Measurer: placement maps, state and root widget. */
class Measurer2 {
    @JvmField var IIILLlIi1IilI = LinkedHashMap<Any?, Any?>()
    @JvmField val IlLL11iiiIlLL = LinkedHashMap<Any?, Any?>()
    @JvmField val iilLiILi = LinkedHashMap<Any?, Any?>()
    @JvmField val state = State()
    @JvmField val root = ConstraintWidgetContainer()
    fun applyRootSize(constraints: Long) {}
    /** Places each measured child at its frame; unsolved, every frame is at the origin. */
    fun performLayout(scope: Placeable.PlacementScope, measurables: List<*>, placeables: Map<*, *>) =
        with(scope) { measurables.forEach { (placeables[it] as? Placeable)?.place(0, 0) } }
}

class ConstraintSetForInlineDsl {
    /** Whether the set must be rebuilt for these measurables. */
    fun isDirty(measurables: List<*>) = true
    fun applyTo(state: State, measurables: List<*>) {}
}

object ConstraintLayoutKt {
    @JvmStatic fun buildMapping(state: State, measurables: List<*>) {}
}

object ToolingUtilsKt {
    @JvmStatic fun setDesignInfoProvider(receiver: SemanticsPropertyReceiver, measurer: Measurer2) {}
}
