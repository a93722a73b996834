/*
 * Collects the view model's stateFlow in the calling coroutine, passing each value to a PlayState
 * collector built from both mutable states and onUpdate.
 */
package app.category.screen

import androidx.compose.runtime.MutableState
import app.startup3.MainViewModel
import app.state.PlayState
import app.util.PanelConfig

class StateCollectLambda(private val viewModel: MainViewModel, private val loadingState: MutableState<Any?>, private val pageState: MutableState<Any?>, private val onUpdate: PanelConfig) {
    suspend operator fun invoke() {
        viewModel.stateFlow.collect(PlayState(loadingState, pageState, onUpdate, 5))
    }
}
