/*
 * After a 1700 ms delay, runs the case-0 category check through DetailTracker.runOnMain.
 */
package app.startup3

import kotlinx.coroutines.delay
import tracking.DetailTracker

internal suspend fun initCoroutine(viewModel: MainViewModel) {
    delay(1700L)
    DetailTracker.runOnMain(CategoryCheckLambda(viewModel, 0))
}
