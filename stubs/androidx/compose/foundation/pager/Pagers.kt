// Stand-in for Jetpack Compose foundation.pager: a pager composes its current page, and again after it changes.
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

interface PagerScope { companion object : PagerScope }

class PagerState(currentPage: Int = 0, private val pageCountProvider: () -> Int) {
    var currentPage by mutableIntStateOf(currentPage); private set
    val pageCount get() = pageCountProvider()
    /** The page the pager showing this state composed last; none while no pager shows it. */
    val layoutInfo = PagerLayoutInfo()
    internal var showPage: ((Int) -> Unit)? = null
    /**
     * Unlike Compose, the page offset is ignored and the new page is composed inside this call
     * through showPage; animateScrollToPage does the same with no animation.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        val target = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        if (target != currentPage) { currentPage = target; showPage?.invoke(target) }
    }
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) = scrollToPage(page)
}

class PageInfo(val index: Int)
class PagerLayoutInfo { var visiblePagesInfo = emptyList<PageInfo>(); internal set }

/**
 * Not remembered: each call makes a fresh state.
 */
@Composable fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int) = PagerState(initialPage, pageCount)

object PagerKt {
    /** HorizontalPager in compiled form. */
    @JvmStatic fun HorizontalPager(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?, nestedScroll: Any?, snapPosition: Any?,
        pageContent: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val context = LocalContext.current
        state.showPage = { page ->
            if (state.pageCount > 0) CompositionLocalProvider(LocalContext provides context) {
                state.layoutInfo.visiblePagesInfo = listOf(PageInfo(page))
                pageContent(PagerScope, page, composer, 0)
            }
        }
        state.showPage?.invoke(state.currentPage)
    }
}
