/*
 * Runs one of two deferred checks on a MainViewModel, chosen by caseIndex at invoke time, reading
 * its banner phase, cached init bean and load state and either emitting a new phase, showing the
 * bean or updating the load state.
 */
package app.startup3

import banner.BannerListState
import banner.LoadPhase
import status.LoadState

class CategoryCheckLambda(
    @JvmField val viewModel: MainViewModel,
    @JvmField val caseIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Case 0 checks the cached init data, any other case marks loading as failed
        when (caseIndex) {
            0 -> {
                // The cast assumes state holds a BannerListState; any other value throws
                // ClassCastException.
                val phase = (viewModel.state.value as BannerListState).phase
                // Once the phase is Finished, this check changes nothing.
                if (phase == LoadPhase.Finished) return
                // A null bean, a null list and an empty list all count as having no categories.
                val hasCategories = viewModel.initBean?.categoryList?.isNotEmpty() ?: false
                // Example: load state Loading with an empty categoryList emits the Loading phase;
                // a non-empty list goes to showInitData instead.
                if (viewModel.loadState == LoadState.Loading && !hasCategories) {
                    viewModel.emit { copy(phase = LoadPhase.Loading) }
                } else {
                    val bean = viewModel.initBean
                    if (bean != null) {
                        viewModel.showInitData(bean)
                    } else {
                        // An Error phase is not replaced by Finished.
                        if (phase != LoadPhase.Error) {
                            viewModel.emit { copy(phase = LoadPhase.Finished) }
                        }
                    }
                }
            }

            else -> {
                viewModel.loadState = LoadState.Failed
            }
        }
    }
}
