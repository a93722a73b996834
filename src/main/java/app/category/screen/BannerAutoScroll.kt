package app.category.screen

import androidx.compose.foundation.pager.PagerState
import app.startup3.MainViewModel
import kotlinx.coroutines.delay

/** Turns the banner carousel to the next page every 3 s (after the last, back to the first), from initialPage. */
suspend fun MainViewModel.startBannerAutoScroll(pagerState: PagerState, initialPage: Int) {
    PagerScrollLambda(this, initialPage, pagerState)()
    while (true) {
        delay(3000)
        if (pagerState.pageCount > 1) pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
    }
}
