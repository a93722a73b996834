/*
 * Shows a collection's pictures in a fixed-column grid. A remembered SelectedPicture turns a tap
 * into navigation to the picture's detail. A trailing grid item asks the view model for the next
 * page.
 */
package app.collection.detail

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.collection.contract.CollectionUiContract
import app.grid.ListItemState
import app.startup3.DetailViewModel
import com.renleria.puzzle.data.model.CollectionDetail
import saveable.StateHolderSaveable

/** The collection's pictures, spanCount to a row; a tapped picture opens its detail, the end asks for the next page. */
@Composable
fun CollectionGrid(host: StateHolderSaveable?, dragItem: CoinTask, listState: ListItemState, spanCount: Int, items: List<CollectionDetail>, bounds: Rect, unlocked: MutableState<Boolean>) {
    // Remembered so that the same holder survives recomposition.
    val selected = remember { SelectedPicture() }
    LazyVerticalGrid(GridCells.Fixed(spanCount), state = listState.gridState) {
        items(items.size, itemContent = CollectionItemsContent(items, bounds, dragItem, selected))
        // The effect is keyed on the item count, so it runs again each time a page grows the list.
        // An empty list never triggers paging from here.
        item { LaunchedEffect(items.size) { if (items.isNotEmpty()) dragItem.handleIntent(CollectionUiContract.LoadMore) } }
    }
}

/** The tapped picture: setting one opens its detail. */
class SelectedPicture : MutableState<CollectionDetail?> {
    override var value: CollectionDetail? = null
        set(detail) {
            field = detail
            // Assigning null only clears the selection. Only a non-null detail navigates.
            if (detail != null) DetailViewModel.setJigsawDetail(detail)
        }

    override operator fun component1(): CollectionDetail? = value

    /**
     * The destructured setter routes through value, so it navigates just as a direct assignment
     * does.
     */
    override operator fun component2(): (CollectionDetail?) -> Unit = { value = it }
}
