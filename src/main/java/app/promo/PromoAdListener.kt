package app.promo

import app.ads3.RewardedAdHandler
import app.dialog.action.RemoveWatermarkEvent
import com.facebook.appevents.iLlll1lIIL
import com.renleria.puzzle.data.model.JigsawDetail

/** The watermark rewarded ad's listener: its reward removes the picture's watermark. */
class PromoAdListener(val host: RewardedAdHandler, val viewModel: PictureResultViewModel, val detail: JigsawDetail) : iLlll1lIIL() {
    override fun MelneTro1l1ll() {
        if (host.scene == "watermark") viewModel.handleIntent(RemoveWatermarkEvent(detail))
    }
}
