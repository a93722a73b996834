package levelstate

import app.jigsaw.JigsawLevel
import app.ui.action.FetchPhase
import app.ui.action.PlayUiState

/** Reducer for a built level: the state holds it and loading has succeeded; [kind] names the call site. */
class LevelStateUpdate(val level: JigsawLevel, val kind: Int) : (PlayUiState) -> PlayUiState {
    override fun invoke(state: PlayUiState) = state.copy(state = FetchPhase.Success, jigsawData = level)
}
