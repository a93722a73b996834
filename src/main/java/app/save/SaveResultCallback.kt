package app.save

import app.dialog.action.SaveImageResult
import app.promo.PictureResultViewModel
import com.renleria.puzzle.data.model.JigsawDetail

/** Reports a save to the gallery to the result screen, which toasts it. */
class SaveResultCallback(detail: JigsawDetail, private val viewModel: PictureResultViewModel, kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = viewModel.postResult(SaveImageResult(success))
}
