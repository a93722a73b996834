/*
 * Copies a view model's initial-state stream into a group of Compose mutable state holders.
 * Invoking the object suspends while it collects createInitialState and hands each emission to a
 * ResultStateCollector built from twelve of its constructor values. screenController supplies only
 * the stream and is not passed to the collector.
 */
package app.promo

import androidx.compose.runtime.MutableState

class ScreenStateCollectorLambda(
    private val screenController: PictureResultViewModel,
    private val pageState: MutableState<ViewStore.ViewStoreImpl>,
    private val loadingState: MutableState<app.thumbnail.ScreenAnnotator>,
    private val errorState: MutableState<String?>,
    private val selectedState: MutableState<String>,
    private val screenParams: PanelConfig,
    private val viewModel: CoinIcons.ListHeaderState,
    private val filterState: MutableState<RemoteSwitchConfig?>,
    private val searchState: MutableState<String>,
    private val itemsState: MutableState<List<String>>,
    private val scrollState: MutableState<Int>,
    private val refreshState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>
) {
    /**
     * Returns only once collection of createInitialState ends, either because the stream completes
     * or because the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Each call builds a new collector, but every collector wraps the same state holders, so
        // overlapping calls write into shared state.
        screenController.createInitialState.collect(
            ResultStateCollector(
                pageState,
                loadingState,
                errorState,
                selectedState,
                screenParams,
                viewModel,
                filterState,
                searchState,
                itemsState,
                scrollState,
                refreshState,
                dismissState
            )
        )
    }
}
