// Stand-in for Jetpack Compose foundation.pager: a pager composes its current page.
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

interface PagerScope { companion object : PagerScope }

class PagerState(currentPage: Int = 0, private val pageCountProvider: () -> Int) {
    var currentPage by mutableIntStateOf(currentPage); private set
    val pageCount get() = pageCountProvider()
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { currentPage = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0)) }
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) = scrollToPage(page)
    suspend fun IiiiiI1li(page: Int) = animateScrollToPage(page)
    fun iLIIL1IiL1i() = currentPage
}

@Composable fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int) = PagerState(initialPage, pageCount)

object PagerKt {
    /** HorizontalPager in compiled form. */
    @JvmStatic fun i1lLLiILI(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?, nestedScroll: Any?, snapPosition: Any?,
        pageContent: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) { if (state.pageCount > 0) pageContent(PagerScope, state.currentPage, composer, 0) }
}
