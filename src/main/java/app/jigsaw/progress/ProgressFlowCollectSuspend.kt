/*
 * Suspend function object that collects the view model's flow until the flow ends or the calling
 * coroutine is cancelled, passing each value to a ProgressCollector built from the list state and
 * consumer.
 */
package app.jigsaw.progress

import app.grid.ListItemState
import saveable.StateHolderSaveable
import kotlinx.coroutines.CoroutineScope

class ProgressFlowCollectSuspend(
    val viewModel: ProgressViewModel,
    val listState: StateHolderSaveable,
    val consumer: ListItemState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.flow.collect(ProgressCollector(listState, consumer, 0))
    }
}
