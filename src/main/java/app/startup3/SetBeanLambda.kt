/*
 * Stores an init bean on a MainViewModel when invoked, with caseIndex deciding whether the load
 * state is updated as well.
 */
package app.startup3

import com.renleria.puzzle.bean.InitBean
import status.LoadState

class SetBeanLambda(
    @JvmField val viewModel: MainViewModel,
    @JvmField val bean: InitBean?,
    @JvmField val caseIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Case 0 also marks loading as successful
        when (caseIndex) {
            0 -> {
                // A null bean replaces any earlier one, in both cases.
                viewModel.initBean = bean
                viewModel.loadState = LoadState.Success
            }

            else -> {
                viewModel.initBean = bean
            }
        }
    }
}
