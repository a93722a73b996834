package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Where a list load stands. */
enum class LoadStatus { Idle, Loading, Success, Failed }

/**
 * A list view model: the list as state, load results as events (the last one replayed) and its
 * load status; [unregisterBus] runs when it is cleared.
 */
abstract class StateHolder : ViewModel() {
    abstract fun getStartState(): UiState

    private val states = MutableStateFlow(getStartState())
    val state: StateFlow<UiState> = states
    private val events = MutableSharedFlow<Any>(1, 64)
    val flow: SharedFlow<Any> = events

    @Volatile
    var status = LoadStatus.Idle

    fun emitList(value: UiState) {
        states.value = value
    }

    fun emit(value: Any) {
        events.tryEmit(value)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    open fun unregisterBus() {}

    override fun onCleared() = unregisterBus()
}
