// Stand-in for Jetpack Compose foundation.layout: containers run their content once; size modifiers change nothing.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface BoxScope {
    /**
     * align, like weight below, gives back the same modifier, while Compose uses it to place the
     * child inside its parent.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun i1lLLiILI(modifier: Modifier, alignment: Alignment): Modifier = modifier
    companion object : BoxScope
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
    fun i1lLLiILI(modifier: Modifier, vararg a: Any?): Modifier = modifier
    companion object : ColumnScope
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    companion object : RowScope
}

/**
 * Runs content once through the companion scope and ignores the modifier and alignment, so no
 * child is measured or placed, unlike Compose's layout.
 */
@Composable fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false, content: @Composable BoxScope.() -> Unit) = BoxScope.content()
@Composable fun Box(modifier: Modifier) {}
@Composable fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) = ColumnScope.content()
@Composable fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) = RowScope.content()
@Composable fun Spacer(modifier: Modifier) {}

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical
    private class Named(val name: String) : HorizontalOrVertical
    @JvmField val Start: Horizontal = Named("Start")
    @JvmField val Top: Vertical = Named("Top")
    @JvmField val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    @JvmField val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
}

interface PaddingValues

data class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues = PaddingValuesImpl(start, top, end, bottom)

/**
 * This and the size, padding and offset modifiers after it give back the receiver, so no layout
 * constraint is applied.
 */
fun Modifier.padding(all: Dp) = this
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = this
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) = this
fun Modifier.padding(paddingValues: PaddingValues) = this
fun Modifier.fillMaxSize(fraction: Float = 1f) = this
fun Modifier.fillMaxWidth(fraction: Float = 1f) = this
fun Modifier.fillMaxHeight(fraction: Float = 1f) = this
fun Modifier.size(size: Dp) = this
fun Modifier.size(width: Dp, height: Dp) = this
fun Modifier.width(width: Dp) = this
fun Modifier.height(height: Dp) = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false) = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false) = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false) = this
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false) = this
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp) = this
fun Modifier.offset(offset: androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset) = this
fun Modifier.Iililli1lI(vararg a: Any?) = this
fun Modifier.IiiiiI1li(vararg a: Any?) = this

class FillElement : Modifier.Element

object SizeKt {
    @JvmField val FillWholeMaxSize = FillElement()
    @JvmField val FillWholeMaxWidth = FillElement()
    @JvmStatic fun size(m: Modifier, vararg a: Any?) = m
    @JvmStatic fun Iililli1lI(m: Modifier, vararg a: Any?) = m
    @JvmStatic fun ILIi1L11I1l(m: Modifier, vararg a: Any?) = m
    @JvmStatic fun height(m: Modifier, vararg a: Any?) = m
    @JvmStatic fun width(m: Modifier, vararg a: Any?) = m
}

object PaddingKt {
    @JvmStatic fun padding(m: Modifier, vararg a: Any?) = m
    @JvmStatic fun ILill1111LIIi(m: Modifier, vararg a: Any?) = m
    /** PaddingValues of start, top, end, bottom; mask bits mark the ones left at zero. */
    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingValuesImpl(Dp(start), Dp(top), Dp(end), Dp(bottom))
}

/**
 * Reports a 0×0 layout and places nothing, while Compose's box and column policies measure and
 * place every child; BoxKt and ColumnKt both hand out this policy whatever their arguments.
 */
private val nothingPolicy = object : MeasurePolicy {
    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long) = MeasureScope.layout(scope, 0, 0) {}
}

object BoxKt {
    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = nothingPolicy
}

object ColumnKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = nothingPolicy
    @Composable fun Column(modifier: Modifier, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, content: @Composable ColumnScope.() -> Unit) = ColumnScope.content()
}

object SpacerKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) {}
}
