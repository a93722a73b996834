// Stand-in for Jetpack Compose ui.layout: measure/place types for custom layouts; nothing is ever measured.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

interface ContentScale {
    companion object : ContentScale {
        @JvmField val Crop: ContentScale = object : ContentScale {}
        @JvmField val Fit: ContentScale = object : ContentScale {}
        @JvmField val FillBounds: ContentScale = object : ContentScale {}
    }
}

interface Measurable { fun measure(constraints: Constraints): Placeable }

abstract class Placeable {
    @JvmField var width = 0
    /** The height. */
    @JvmField var height = 0
    abstract class PlacementScope {
        /**
         * The place function and placeRelative on the next line have empty bodies, so nothing is
         * positioned; in Compose they place the placeable at the given offset in its parent.
         */
        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
        fun iilLiILi(placeable: Placeable, x: Int, y: Int, zIndex: Float) {}
        companion object {
            @JvmStatic fun II1IlLi1iL(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {}
        }
    }
}

interface MeasureResult {
    val width: Int
    val height: Int
    fun placeChildren()
}

interface MeasureScope : androidx.compose.ui.unit.Density {
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection
    fun layout(width: Int, height: Int, alignmentLines: Map<Any, Int> = emptyMap(), placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        layout(this, width, height, placementBlock)
    companion object {
        @JvmStatic fun layout(scope: MeasureScope, width: Int, height: Int, placementBlock: Function1<Placeable.PlacementScope, Unit>): MeasureResult =
            object : MeasureResult {
                override val width = width
                override val height = height
                override fun placeChildren() = placementBlock(object : Placeable.PlacementScope() {})
            }
    }
}

interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult = measure(this, measurables, constraints.value)
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult = scope.measure(measurables, Constraints(constraints))
}

/**
 * Only content is run: measurePolicy and modifier are ignored and no child is measured, unlike
 * Compose, which measures and places the children with the policy.
 */
@Composable fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasureScope.(List<Measurable>, Constraints) -> MeasureResult) = content()
@Composable fun MultiMeasureLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) = content()

interface LayoutCoordinates {
    val size: IntSize
    fun i1lLLiILI(): Long
    fun II1LlI1i(relativeToLocal: Long): Long
    fun II1LlI1i(relativeToLocal: Offset): Offset
}

fun LayoutCoordinates.positionInWindow() = II1LlI1i(Offset.Zero)
fun LayoutCoordinates.positionInRoot() = II1LlI1i(Offset.Zero)
/**
 * This always gives Offset.Zero, whereas Compose gives the layout's real offset inside its parent.
 */
fun LayoutCoordinates.positionInParent() = Offset.Zero
fun i1iL1ILlll1lL(coordinates: LayoutCoordinates) = Rect(0f, 0f, 0f, 0f)

object LayoutCoordinatesKt {
    @JvmStatic fun iilLiILi(coordinates: LayoutCoordinates) = 0L
}

/** The callbacks of the onGloballyPositioned modifiers composed, latest last; nothing lays them out here (a test may). */
val positionedCallbacks = ArrayList<(LayoutCoordinates) -> Unit>()
/**
 * The callback is only added to positionedCallbacks, and the same modifier comes back; Compose
 * adds a modifier element and calls the callback after each layout.
 */
fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit) = also { positionedCallbacks += onGloballyPositioned }

object OnGloballyPositionedModifierKt {
    @JvmStatic fun onGloballyPositioned(modifier: Modifier, onGloballyPositioned: Function1<*, *>) = modifier
}
