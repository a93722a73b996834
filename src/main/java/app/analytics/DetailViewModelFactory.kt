/*
 * Always builds a JigsawIntentHandler for the given detail, whatever ViewModel class is requested,
 * so callers must ask for that type.
 */
package app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JigsawDetail

class DetailViewModelFactory(private val detail: JigsawDetail) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T = JigsawIntentHandler(detail) as T
}
