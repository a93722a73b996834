package mvi

import kotlinx.coroutines.CoroutineScope

typealias LoadStatus = app.base.LoadState

/** [app.base.StateHolder] under the names its callers use; [unregisterBus] runs when it is cleared. */
abstract class StateHolder : app.base.StateHolder<UiState, Any>() {
    abstract fun getStartState(): UiState

    final override fun initialState() = getStartState()
    val flow get() = effects
    var status by this::loadState

    fun emitList(value: UiState) = postState(value)

    fun emit(value: Any) = postEvent(value)

    fun launch(block: suspend CoroutineScope.() -> Unit) = launchInScope(block = block)

    open fun unregisterBus() {}

    override fun onCleared() = unregisterBus()
}
