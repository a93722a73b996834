package app.jigsaw.progress

import app.grid.ListItemState
import kotlinx.coroutines.flow.FlowCollector
import saveable.StateHolderSaveable

/** Hands a list view model's load events (started, loaded with noData/noMore) to the screen's list state. */
class ProgressCollector(val listState: StateHolderSaveable, val consumer: ListItemState, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) { consumer.state.value = value }
}
