/*
 * Collects the view model's itemFlow into pageState through a DetailStateSetter, suspending while
 * collection runs.
 */
package app.promo

import app.analytics.DetailStateSetter
import androidx.compose.runtime.MutableState

class StateCollectorLambda(
    private val viewModel: CoinIcons.ListHeaderState,
    private val pageState: MutableState<ViewStore.ViewStoreImpl>
) {
    suspend operator fun invoke() {
        viewModel.itemFlow.collect(DetailStateSetter(pageState, 3))
    }
}
