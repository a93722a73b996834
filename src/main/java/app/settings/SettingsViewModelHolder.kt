package app.settings

import kotlinx.coroutines.CoroutineScope
import mvi.UiState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Bases of the list screens' view models. */
object SettingsViewModelHolder {
    /** A list screen's state. */
    interface ListEvent : UiState

    /** A one-off result a view model sends to its screen. */
    interface LoadResult

    typealias LoadStatus = app.base.LoadState

    /** [app.base.StateHolder] under the names its callers use. */
    abstract class StateHolder : app.base.StateHolder<ListEvent, LoadResult>() {
        abstract fun initialEvent(): ListEvent

        final override fun initialState() = initialEvent()
        val stateFlow get() = state
        val eventFlow get() = effects

        fun sendEvent(value: LoadResult) = postEvent(value)

        fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit) =
            launchInScope(context ?: EmptyCoroutineContext, block)
    }
}
