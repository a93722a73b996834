/*
 * Shows the collections page. On first composition it sends an initial-load intent to
 * CollectionsViewModel, reads the items from its state and lays them out in a grid. A trailing
 * cell sends a load-more intent each time the item count changes. Tapping a cell stores that
 * collection as DetailViewModel's pending data, and a collection that is not editable carries a
 * lock badge.
 */
package collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.collection2.CollectionsViewModel
import app.compose.navigation.throttledClickable
import app.layout.currentLayout
import app.library.widget.ResourceImage
import app.memorycache.CollectionEvent
import app.pool.PostPoolEntry
import app.resources.DimenIds
import app.resources.DrawableIds
import app.startup3.DetailViewModel
import paging.state.LoadInitList
import paging.state.LoadMoreList

/** The collections page: the collections a page at a time (the grid's end asks for the next); a tap opens the collection's detail. */
object CollectionPageComposable {
    @JvmStatic
    fun content(changed: Int, composer: Composer) {
        // Taken from the composition's default owner, so the same model survives recomposition.
        val viewModel = viewModel<CollectionsViewModel>()
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(Unit) { viewModel.handleIntent(LoadInitList.INSTANCE) }
        // The state is cast to PostPoolEntry and every item to CollectionEvent; any other type
        // throws ClassCastException.
        val items = (state.value as PostPoolEntry).items.map { it as CollectionEvent }
        LazyVerticalGrid(GridCells.Fixed(currentLayout()), Modifier.fillMaxSize().padding(bottom = dimensionResource(DimenIds.collection_page_padding_bottom))) {
            items(items.size) { index ->
                val collection = items[index]
                Box(Modifier.fillMaxWidth().height(dimensionResource(DimenIds.collection_item_height)).padding(dimensionResource(DimenIds.collection_item_padding))
                    .throttledClickable { DetailViewModel.setPendingData(collection) }) {
                    ResourceImage(DrawableIds.place_holder_item, Modifier.fillMaxSize(), ContentScale.Crop)
                    Text(collection.bean.collectionName ?: "", Modifier.align(Alignment.BottomStart))
                    // A collection that is not editable gets a lock icon in its top-right corner.
                    if (!collection.editable) ResourceImage(DrawableIds.collection_lock, Modifier.align(Alignment.TopEnd), ContentScale.Fit)
                }
            }
            // Unlike the other grids, this has no emptiness or end-of-data check, so an empty list
            // still sends LoadMoreList when this cell first composes.
            item { LaunchedEffect(items.size) { viewModel.handleIntent(LoadMoreList.INSTANCE) } }
        }
    }
}
