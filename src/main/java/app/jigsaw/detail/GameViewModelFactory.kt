/*
 * Supplies a ViewModel factory that always creates a PuzzleGame from the detail and grid position
 * given at construction, cast to the requested type.
 */
package app.jigsaw.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jigsaw.GridPosition
import com.renleria.puzzle.data.model.JigsawDetail

class GameViewModelFactory(
    val detail: JigsawDetail,
    val rowCol: GridPosition
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PuzzleGame(detail, rowCol) as T
    }
}
