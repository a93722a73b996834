package app.library.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * Skips animating through every page in between. A target equal to the current page takes the
 * animated path.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    val currentPage = pagerState.currentPage
    // Animate only to neighbouring pages; jump directly to distant ones
    if (kotlin.math.abs(currentPage - page) <= 1) {
        pagerState.animateScrollToPage(page)
    } else {
        pagerState.scrollToPage(page)
    }
}
