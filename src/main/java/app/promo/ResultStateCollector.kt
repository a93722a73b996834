/*
 * Receives ActionBase values as a FlowCollector and applies each one to the Compose state slots it
 * was built with. Most actions store their payload in a data slot and raise the paired boolean
 * flag. Reward ads also start showRewardAds with the given coroutine scope, and save and share
 * results show toasts. EffectFinishedAction and any unlisted action change nothing.
 */
package app.promo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.div.handlers.AppContextHolder
import app.dialog.action.ActionBase
import app.dialog.action.DeleteDialogAction
import app.dialog.action.EffectFinishedAction
import app.dialog.action.RewardAdsAction
import app.dialog.action.RewardDialogAction
import app.dialog.action.RewardLayerAction
import app.dialog.action.SaveImageResult
import app.dialog.action.ShareResult
import app.dialog.action.ShareSaveDialogAction
import app.dialog.action.ShowPromosAction
import app.coins.scene.ListHeaderState
import kotlinx.coroutines.CoroutineScope as PanelConfig
import app.resources.AppResources

/**
 * Each data slot is paired with a flag: contentState with loadingFlag, detailState with
 * detailFlag, exportState with exportDoneFlag and shareState with shareDoneFlag. shareFlag and
 * exportFlag have no data slot.
 */
class ResultStateCollector(
    val contentState: MutableState<Any?>,
    val loadingFlag: MutableState<Boolean>,
    val detailState: MutableState<Any?>,
    val detailFlag: MutableState<Boolean>,
    val coroutineScope: PanelConfig,
    val stateHolder: ListHeaderState,
    val shareFlag: MutableState<Boolean>,
    val exportFlag: MutableState<Boolean>,
    val exportState: MutableState<Any?>,
    val exportDoneFlag: MutableState<Boolean>,
    val shareState: MutableState<Any?>,
    val shareDoneFlag: MutableState<Boolean>
) : FlowCollector<ActionBase> {
    override suspend fun emit(value: ActionBase) {
        when (value) {
            is RewardDialogAction -> {
                contentState.value = value.data
                loadingFlag.value = true
            }

            is RewardLayerAction -> {
                detailState.value = value.data
                detailFlag.value = true
            }

            is RewardAdsAction -> {
                // Writes the same contentState as the reward dialog but leaves loadingFlag
                // untouched, then hands the data to showRewardAds along with the scope and
                // stateHolder.
                contentState.value = value.data
                showRewardAds(
                    coroutineScope,
                    stateHolder,
                    value.data
                )
            }

            // Raises both flags together; this action carries no payload.
            ShowPromosAction -> {
                shareFlag.value = true
                exportFlag.value = true
            }

            is DeleteDialogAction -> {
                exportState.value = value.data
                exportDoneFlag.value = true
            }

            is ShareSaveDialogAction -> {
                shareState.value = value.data
                shareDoneFlag.value = true
            }

            is SaveImageResult -> {
                // A save shows a toast for both success and failure.
                if (value.success) {
                    AppContextHolder.showToast(AppResources.StringIds.save_image_success)
                } else {
                    AppContextHolder.showToast(AppResources.StringIds.save_image_fail)
                }
            }

            is ShareResult -> {
                // Sharing only reports failure; a successful share shows nothing.
                if (!value.success) {
                    AppContextHolder.showToast(AppResources.StringIds.share_fail)
                }
            }

            is EffectFinishedAction -> {}
        }
    }
}
