package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A screen's state. */
interface UiState

/** Where a view model's load stands. */
enum class ImageLoadStatus { Idle, Running, Success, Failed }

/**
 * The MVI base of the program's view models: one state flow changed by reducers, and one-off
 * actions for the screen on a channel.
 */
abstract class BaseViewModel<S : UiState> : ViewModel() {
    abstract fun createUiState(): S

    private val mutableState = MutableStateFlow(createUiState())
    val uiState: StateFlow<S> = mutableState.asStateFlow()
    val state: StateFlow<S> get() = uiState

    private val actions = Channel<Any>(Channel.BUFFERED)
    val actionFlow = actions.receiveAsFlow()

    var loadStatus = ImageLoadStatus.Idle

    fun updateState(reducer: (S) -> S) = mutableState.update(reducer)

    fun sendEvent(reducer: (S) -> S) = updateState(reducer)

    fun emit(reducer: S.() -> S) = updateState(reducer)

    fun sendAction(action: Any) {
        viewModelScope.launch { actions.send(action) }
    }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
