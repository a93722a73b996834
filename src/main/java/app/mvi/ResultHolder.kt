package app.mvi

import kotlinx.coroutines.CoroutineScope

typealias UiState = mvi.UiState

typealias ListEvent = app.base.LoadState

/** [app.base.StateHolder] under the names its callers use: items as [events]; [onStop] runs when it is cleared. */
abstract class ResultHolder : app.base.StateHolder<UiState, UiState>() {
    val events get() = state

    fun postItems(value: UiState) = postState(value)

    fun launch(block: suspend CoroutineScope.() -> Unit) = launchInScope(block = block)

    open fun onStop() {}

    override fun onCleared() = onStop()
}
