package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Where a list view model's load stands. */
enum class LoadState { Idle, Loading, Success, Failed }

/** A list view model: its state, its one-off events (the last one is replayed) and its load state. */
abstract class StateHolder<S, E> : ViewModel() {
    abstract fun initialState(): S

    private val mutableState = MutableStateFlow(initialState())
    val state: StateFlow<S> = mutableState
    private val events = MutableSharedFlow<E>(1, 64)
    val effects: SharedFlow<E> = events

    @Volatile
    var loadState = LoadState.Idle

    fun postState(value: S) {
        mutableState.value = value
    }

    fun postEvent(value: E) {
        events.tryEmit(value)
    }

    fun launchInScope(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(context, block = block)
}
