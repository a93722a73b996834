package ui.home

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

// Neighbouring pages are animated to, distant pages are jumped to directly.
internal suspend fun scrollToPage(
    pagerState: PagerState,
    page: Int
) {
    // For example, page 0 to 2 jumps, while 0 to 1 animates.
    if (abs(pagerState.currentPage - page) > 1) {
        pagerState.scrollToPage(page)
    } else {
        pagerState.animateScrollToPage(page)
    }
}
