package content

import app.state.LoadPhase
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean
import uistate.UiState

/** The home's content reducer: code 8 shows the given banners and categories as finished. */
class ContentEvent(
    private val code: Int,
    private val banners: List<BannerBean>,
    private val categories: List<CategoryBean>,
) : (UiState) -> UiState {
    override fun invoke(state: UiState) =
        if (code == 8) state.copy(phase = LoadPhase.Finished, banners = banners, categories = categories) else state
}
