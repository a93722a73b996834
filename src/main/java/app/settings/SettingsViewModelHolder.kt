package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mvi.UiState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Bases of the list screens' view models. */
object SettingsViewModelHolder {
    /** A list screen's state. */
    interface ListEvent : UiState

    /** A one-off result a view model sends to its screen. */
    interface LoadResult

    /** Where a list load stands. */
    enum class LoadStatus { Idle, Loading, Success, Failed }

    /** A list view model: the list as state, load results as events (the last one replayed) and its load status. */
    abstract class StateHolder : ViewModel() {
        abstract fun initialEvent(): ListEvent

        private val states = MutableStateFlow(initialEvent())
        val stateFlow: StateFlow<ListEvent> = states
        private val events = MutableSharedFlow<LoadResult>(1, 64)
        val eventFlow: SharedFlow<LoadResult> = events

        @Volatile
        var loadState = LoadStatus.Idle

        fun postState(value: ListEvent) {
            states.value = value
        }

        fun sendEvent(value: LoadResult) {
            events.tryEmit(value)
        }

        fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit) =
            viewModelScope.launch(context ?: EmptyCoroutineContext, block = block)
    }
}
