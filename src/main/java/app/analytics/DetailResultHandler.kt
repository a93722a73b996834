/*
 * Routes a dialog result to a PictureResultViewModel, and the type fixed at construction decides
 * how the untyped argument is read. Type 0 expects a ListUiModel and turns it into a save event,
 * using the dialog variant when the picture has a watermark. Any other type expects a Boolean
 * share outcome. That outcome is tracked and logged when true, and it is posted back whether true
 * or false.
 */
package app.analytics

import analytics.AnalysisBehavior
import analytics.logEventWithoutBundle
import app.dialog.action.ShareResult
import app.dialog.action.ShareSaveDialogEvent
import app.dialog.action.ShareSaveEvent
import com.renleria.puzzle.data.model.JigsawDetail
import config.SerializerFactory
import app.promo.PictureResultViewModel
import tracking.DetailTracker
import dialogdata.ListUiModel

class DetailResultHandler(
    val detail: JigsawDetail,
    val callback: PictureResultViewModel,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when(type) {
            0 -> {
                // For type 0 the cast throws ClassCastException if the argument is anything other
                // than a ListUiModel; for other types the same applies to Boolean.
                any as ListUiModel
                if (detail.attr.watermark) {
                    callback.handleIntent(ShareSaveDialogEvent(any))
                } else {
                    callback.handleIntent(ShareSaveEvent(any))
                }
            }
            else -> {
                any as Boolean
                if (any) {
                    // Only a true result reports the share and may log. postResult runs for both
                    // true and false.
                    DetailTracker.trackDetail(detail, false)
                    // 埋点
                    if (SerializerFactory.day1Enabled) {
                        // Logged only on the first day.
                        logEventWithoutBundle(
                            "day1_share_1pic",
                            0b0100,
                            AnalysisBehavior.AppLifecycle
                        )
                    }
                }
                callback.postResult(ShareResult(any))
            }
        }
    }
}
