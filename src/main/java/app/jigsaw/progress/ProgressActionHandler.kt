/*
 * Turns user actions from the progress and result screens into view model intents, analytics
 * events or a rewarded ad. Each instance is bound to one kind, and invoke casts its single
 * argument to the type that kind expects, so passing the wrong type throws ClassCastException.
 * Kinds 0 and 1 request a delete dialog, 2 shares or saves, 3 logs a watermark-removal click and
 * shows a rewarded ad, 4 forwards a reward click, and any other kind toggles a dialog.
 */
package app.jigsaw.progress

import analytics.AnalysisBehavior
import analytics.lazyListener
import analytics.logEvent
import analytics.logEventWithoutBundle
import android.os.Bundle
import app.ads3.AdManager
import app.callbacks.DetailCallback
import app.dialog.action.DeleteDialogEvent
import app.dialog.action.DialogToggleEvent
import app.dialog.action.RewardDialogEvent as RewardClickEvent
import app.dialog.action.ShareSaveEvent
import dialogdata.ActionPayload
import app.dialog.model.RewardType
import dialogdata.ListUiModel as ShareData
import app.gallery.GalleryItem
import app.promo.PictureResultViewModel
import app.promo.PromoAdListener
import app.reward.RewardItem
import app.session.SessionFlags
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * Used as a plain (Any?) -> Unit callback, so one class serves several UI slots by choosing kind
 * at construction.
 */
class ProgressActionHandler(
    val viewModel: PictureResultViewModel,
    // selects which of the actions below this instance performs
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 build the same delete request from different item types; only the
                // item, its image URL, the float argument and the DetailCallback variant differ.
                val detail = p1 as ProgressDetail
                viewModel.handleIntent(
                    DeleteDialogEvent(
                        ActionPayload(detail, detail.bean.thumbUrl, 1.0f, DetailCallback(detail, 5) as (Any?) -> Unit)
                    )
                )
            }

            1 -> {
                val data = p1 as GalleryItem
                viewModel.handleIntent(
                    DeleteDialogEvent(
                        ActionPayload(data, data.image.imageUrl, 2.31f, DetailCallback(data, 9) as (Any?) -> Unit)
                    )
                )
            }

            2 -> {
                val data = p1 as ShareData
                viewModel.handleIntent(ShareSaveEvent(data))
            }

            3 -> {
                val data = p1 as ShareData
                val detail = data.detail
                val bundle = Bundle()
                bundle.putString("id", detail.uuid)
                bundle.putString("cause_analysis", detail.source.key)
                // The position value is "share" when data.isImage is true and "save" otherwise.
                bundle.putString("position", if (data.isImage) "share" else "save")
                bundle.putInt("piece_number", detail.attr.piece)
                // The click is logged before the ad check, so it is recorded even when no rewarded
                // ad is available.
                logEvent("click_remove_watermark", bundle)
                val handler = AdManager.currentRewarded()
                // With no current rewarded ad, nothing further happens and no event reaches the
                // view model.
                if (handler != null) {
                    // The listener is attached before showAd so it is already in place once the ad
                    // starts.
                    handler.listener = PromoAdListener(handler, viewModel, data.detail)
                    val rewardType = RewardType.NGift
                    handler.showAd("watermark")
                }
            }

            4 -> {
                val item = p1 as RewardItem
                viewModel.handleIntent(RewardClickEvent(item.reward))
            }

            else -> {
                // Reached for every kind outside 0 to 4, including negative values; the argument
                // must be a Boolean.
                val shown = p1 as Boolean
                // The day-one share event is logged only when the dialog is being shown on the
                // first day.
                if (shown && SessionFlags.isFirstDay) {
                    val listener = lazyListener
                    logEventWithoutBundle("day1_share_1pic", 4, AnalysisBehavior.AppLifecycle)
                }
                // The toggle is sent for both true and false, whatever the analytics check
                // decided.
                viewModel.sendEvent(DialogToggleEvent(shown))
            }
        }
    }
}
