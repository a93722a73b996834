package event

import app.state.LoadPhase
import uistate.UiState

/** The home's reducers by code: 16 starts loading, 19, 20 and 21 end in an error. */
class MainEvent(private val code: Int) : (UiState) -> UiState {
    override fun invoke(state: UiState) = state.copy(phase = if (code == 16) LoadPhase.Loading else LoadPhase.Error)
}
