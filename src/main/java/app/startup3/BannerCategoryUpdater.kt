/*
 * Copies the banner and category lists from an InitBean into the view model's banner state, and
 * may trigger one refresh action on a first load that is not itself a refresh.
 */
package app.startup3

import com.renleria.puzzle.bean.InitBean
import config.ConfigHolder
import kotlin.jvm.internal.Ref
import state.LoadState

class BannerCategoryUpdater(
    private val bean: InitBean,
    private val loadState: LoadState.LoadPhase,
    private val vm: MainViewModel,
    private val isRefresh: Boolean
) : () -> Unit {
    override fun invoke() {
        val bannerList = bean.bannerList ?: emptyList()
        val categories = bean.categoryList ?: emptyList()
        // If the category list is null or empty, nothing is updated, even when banners are
        // present.
        if (categories.isNotEmpty()) {
            val phase = Ref.ObjectRef<LoadState.LoadPhase>()
            phase.element = loadState
            // A phase that is already Finished is kept rather than being overwritten by loadState.
            if (vm.bannerState.value.phase == LoadState.LoadPhase.Finished) {
                phase.element = LoadState.LoadPhase.Finished
            }
            vm.updateState { it.copy(phase = phase.element, banners = bannerList, categories = categories) }
            // Setting isRewardChecked lets this refresh fire at most once per view model. The
            // refresh also needs a non-positive adDelay and more than one banner after the update.
            if (!isRefresh && !vm.isRewardChecked && ConfigHolder.sdkConfig().adDelay <= 0) {
                if (vm.bannerState.value.banners.size > 1) {
                    vm.isRewardChecked = true
                    vm.sendAction(LoadState.Refresh.Instance)
                }
            }
        }
    }
}
