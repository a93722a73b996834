// Stand-in for Jetpack Compose foundation.lazy.grid: grids compose every item once; no scrolling happens.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

interface GridCells { class Fixed(val count: Int) : GridCells }

@JvmInline value class GridItemSpan(val currentLineSpan: Int)

interface LazyGridItemSpanScope { val maxLineSpan: Int }

interface LazyGridItemScope {
    fun androidx.compose.ui.Modifier.animateItem(): androidx.compose.ui.Modifier = this
    companion object : LazyGridItemScope
}

interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyGridItemScope.(Int) -> Unit)
    companion object {
        /** items(count, key) in compiled form; [itemContent] gets (scope, index, composer, changed). */
        @JvmStatic fun items(scope: LazyGridScope, count: Int, key: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>, mask: Int) =
            @Suppress("UNCHECKED_CAST") scope.items(count, key as ((Int) -> Any)?) { i -> (itemContent as Function2<Any?, Any?, Any?>)(this, i) }
    }
}

/**
 * Composes every item in call order and ignores key and span, so spans and the column count make
 * no difference.
 */
private class ComposingGridScope : LazyGridScope {
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: LazyGridItemScope.() -> Unit) = LazyGridItemScope.content()
    override fun items(count: Int, key: ((Int) -> Any)?, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?, contentType: (Int) -> Any?, itemContent: LazyGridItemScope.(Int) -> Unit) =
        repeat(count) { LazyGridItemScope.itemContent(it) }
}

/** Compiled forms: [IIILLlIi1IilI] is the packed offset, [i1lLLiILI] the packed size. */
interface LazyGridItemInfo {
    val index: Int
    val key: Any
    fun IIILLlIi1IilI(): Long
    fun i1lLLiILI(): Long
}

class LazyGridLayoutInfo(val visibleItemsInfo: List<LazyGridItemInfo>, val totalItemsCount: Int)

/** No grid is laid out, so nothing is visible or scrolling; scrollToItem only records the index. */
class LazyGridState {
    val layoutInfo = LazyGridLayoutInfo(emptyList(), 0)
    /**
     * Never reports a scroll in progress.
     */
    @JvmField val scrollableState: ScrollableState = object : ScrollableState { override val isScrollInProgress get() = false }
    var firstVisibleItemIndex = 0; private set
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
}

/**
 * Builds a new state on each call instead of remembering it, so an index set by scrollToItem is
 * lost when this runs again.
 */
@Composable fun rememberLazyGridState() = LazyGridState()

@Composable fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = LazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) = ComposingGridScope().content()
