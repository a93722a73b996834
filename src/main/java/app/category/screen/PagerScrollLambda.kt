/*
 * Scrolls the pager at most once per unchecked state. A nonzero page sets isRewardChecked and
 * animates there, while page 0 or a set flag does nothing.
 */
package app.category.screen

import androidx.compose.foundation.pager.PagerState
import app.startup3.MainViewModel

class PagerScrollLambda(private val viewModel: MainViewModel, private val page: Int, private val pagerState: PagerState) {
    suspend operator fun invoke() {
        if (!viewModel.isRewardChecked) {
            if (page != 0) {
                // The flag is set before the suspending scroll, so it stays set even if the
                // animation is cancelled.
                viewModel.isRewardChecked = true
                pagerState.animateScrollToPage(page)
            }
        }
    }
}
