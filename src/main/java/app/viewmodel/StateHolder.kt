/*
 * Base view model for an intent, state and action pattern: subclasses supply the first state,
 * change it through setState reducers, and send one-shot actions that screens collect from
 * actionFlow.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** MVI base: intents I, one state S changed by reducers, one-shot actions A for the screen. */
abstract class StateHolder<I, S, A> : ViewModel() {
    abstract fun createInitialState(): S

    /**
     * createInitialState runs during construction, before any subclass field is set.
     */
    private val state = MutableStateFlow(createInitialState())
    val uiState: StateFlow<S> = state
    private val actions = MutableSharedFlow<A>(0, 64)
    val actionFlow: SharedFlow<A> = actions

    @Suppress("UNCHECKED_CAST")
    fun setState(reducer: (S) -> Any?) = state.update { reducer(it) as S }

    fun sendEvent(action: A) {
        actions.tryEmit(action)
    }

    fun postResult(action: A) = sendEvent(action)
}
