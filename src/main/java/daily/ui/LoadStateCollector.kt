/*
 * Suspends while collecting the view model's event flow, passing each event to a ProgressCollector
 * built from the saveable source and the grid item state.
 */
package daily.ui

import kotlinx.coroutines.CoroutineScope
import app.grid.ListItemState
import app.jigsaw.progress.ProgressCollector
import saveable.StateHolderSaveable

class LoadStateCollector(
    val viewModel: DailyViewModel,
    val source: StateHolderSaveable,
    val scope: ListItemState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.eventFlow.collect(ProgressCollector(source, scope, 4))
    }
}
