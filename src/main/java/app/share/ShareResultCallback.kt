package app.share

import app.dialog.action.ShareResult
import app.promo.PictureResultViewModel

/** Reports a share to the result screen, which toasts a failure. */
class ShareResultCallback(private val viewModel: PictureResultViewModel, kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = viewModel.postResult(ShareResult(success))
}
