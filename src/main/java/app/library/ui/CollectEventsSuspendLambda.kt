/*
 * Collects the shared ad-session event stream for as long as the caller's coroutine runs, and asks
 * the category view model to retry on each Refresh event.
 */
package app.library.ui

import app.category.screen.CategoryViewModel
import app.startup3.AdSessionState

private suspend fun collectEvents(
    viewModel: CategoryViewModel
) {
    AdSessionState.Companion.events
        .collect {
            when (it) {
                AdSessionState.AdSessionEvent.Refresh ->{
                    viewModel.retry()
                }
            }
        }
}
