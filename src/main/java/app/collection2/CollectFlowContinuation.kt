/*
 * Suspends while collecting the shared flow, passing each emission to an AdLifecycleObserver built
 * from the receiver and the onData handler.
 */
package app.collection2

import app.grid.ListItemState
import app.jigsaw.progress.AdLifecycleObserver
import app.state.StateHolderSaveable
import kotlinx.coroutines.flow.SharedFlow

private suspend fun <STATE_HOLDER : StateHolderSaveable, DATA>
        collectFlow(
    receiver: STATE_HOLDER,
    flow: SharedFlow<DATA>,
    onData: ListItemState<STATE_HOLDER, DATA>,
) {
    // 第三个参数选择收集器内部的处理分支
    flow.collect(AdLifecycleObserver(receiver, onData, 3))
}
