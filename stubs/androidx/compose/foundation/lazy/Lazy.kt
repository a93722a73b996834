// Stand-in for Jetpack Compose foundation.lazy: lazy lists compose every item once; no scrolling happens.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

interface LazyItemScope {
    fun androidx.compose.ui.Modifier.animateItem(): androidx.compose.ui.Modifier = this
    companion object : LazyItemScope
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit)
}

/**
 * Unlike Compose, content runs at once for every item, with key and contentType ignored, rather
 * than lazily for the items in view.
 */
internal class ComposingListScope : LazyListScope {
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) = LazyItemScope.content()
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) =
        repeat(count) { LazyItemScope.itemContent(it) }
}

interface LazyListItemInfo {
    val index: Int
    val key: Any
    val offset: Int
    val size: Int
}

class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>, val totalItemsCount: Int, val viewportSize: IntSize, val mainAxisItemSpacing: Int)

/** No list is laid out, so nothing is visible and scrolling moves nothing. */
class LazyListState {
    val layoutInfo = LazyListLayoutInfo(emptyList(), 0, IntSize(0, 0), 0)
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {}
}
