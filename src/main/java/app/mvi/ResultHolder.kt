package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A list screen's state or result. */
interface UiState

/** Whether a list view model is loading. */
enum class ListEvent { Idle, Loading }

/**
 * A list view model: its items as state ([events]), load states as one-off [effects] (the last one
 * replayed) and whether it is loading; [onStop] runs when it is cleared.
 */
abstract class ResultHolder : ViewModel() {
    abstract fun initialState(): UiState

    private val items = MutableStateFlow(initialState())
    val events: StateFlow<UiState> = items
    private val states = MutableSharedFlow<UiState>(1, 64)
    val effects: SharedFlow<UiState> = states

    @Volatile
    var state = ListEvent.Idle

    fun postItems(value: UiState) {
        items.value = value
    }

    fun postState(value: UiState) {
        states.tryEmit(value)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    open fun onStop() {}

    override fun onCleared() = onStop()
}
