package uistate

import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean

typealias UiContent = app.state.LoadPhase

/** The home's state: the load phase, the banners and the categories. */
data class UiState(
    val phase: UiContent,
    val banners: List<BannerBean>,
    val categories: List<CategoryBean>,
) : mvi.UiState {
    val loadPhase get() = phase
    /** A reload has started; what the screen shows is about to change. */
    val isTransitioning get() = phase == UiContent.Loading
}
