/*
 * Renders one lazy-grid cell for a collection; the class fits the grid's item-content signature,
 * and each call picks the detail at the given index and draws it with a click handler tied to the
 * shared selection state.
 */
package app.collection.detail

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.jigsaw.ui.CollectionItem
import app.jigsaw.ui2.CollectionSelectHandler
import com.renleria.puzzle.data.model.CollectionDetail

class CollectionItemsContent(
    private val collections: List<CollectionDetail>,
    private val bounds: Rect,
    private val viewModel: CoinTask,
    private val mutableState: MutableState<CollectionDetail?>
) :
    (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        collections[index].apply {
            // Stores a 1-based position on the shared detail object itself, so index 0 becomes
            // location 1.
            location = index + 1
            CollectionItem(
                Modifier,
                detail = this,
                visibleRect = bounds,
                // the handler is only recreated when the view model changes
                onClickItem = remember(viewModel) { CollectionSelectHandler(viewModel, mutableState) }
            )
        }
    }

}
