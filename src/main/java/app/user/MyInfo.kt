/*
 * Builds the "My" tab and two paged grids. MyScreen stacks the title bar over what showMyInfo
 * draws. MyInfoHeader sends an initial-load intent to ProgressViewModel and reads its items from
 * the ProgressLoadInit state. A trailing grid cell asks for more each time the count changes,
 * until noMoreData is set. CollectionGrid lays out a given list of collections the same way,
 * asking its LoadMoreState for more, and a tap stores the collection as DetailViewModel's pending
 * data.
 */
package app.user

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.collection.showMyInfo
import app.compose.navigation.throttledClickable
import app.grid.ListItemState
import app.jigsaw.progress.ProgressFlowCollectSuspend
import app.jigsaw.progress.ProgressViewModel
import app.jigsaw.progress.progressGridItem
import app.layout.currentLayout
import app.library.widget.IconImage
import app.loadmore.LoadMoreState
import app.memorycache.CollectionEvent
import app.promo.PictureResultViewModel
import app.resources.DimenIds
import app.resources.DrawableIds
import app.startup3.DetailViewModel
import com.renleria.puzzle.data.model.ProgressDetail
import paging.state.LoadInitList
import paging.state.LoadMoreList
import paging.state.ProgressLoadInit
import saveable.StateHolderSaveable
import ui.home.TopBar

/** The "My" tab's owner part: whether its saved games include finished ones. */
class MyInfo(val includeFinished: Boolean)

/** The home's "My" tab: its title bar, whose icon opens the settings, over the saved games and collections. */
@Composable fun MyScreen() = Column(Modifier.fillMaxSize()) {
    /**
     * Column order puts the title bar above whatever showMyInfo draws.
     */
    TopBar()
    /**
     * includeFinished is false here, and MyInfoHeader hands that flag to ProgressViewModel's
     * constructor.
     */
    showMyInfo(MyInfo(false))
}

/** The saved games a page at a time in ProgressViewModel's order; a tap reopens one, its close icon asks to delete it. */
@Composable
fun MyInfoHeader(myInfo: MyInfo) {
    // The initializer runs only when this owner has no ProgressViewModel stored yet, so a later
    // MyInfo with a different flag reuses the first model.
    val viewModel = viewModel { ProgressViewModel(myInfo.includeFinished) }
    // Scoped to the activity, so screens of the same activity share one PictureResultViewModel;
    // the cast throws if the context is not a ComponentActivity.
    val results = viewModel<PictureResultViewModel>(LocalContext.current as ComponentActivity)
    val list = viewModel.state.collectAsStateWithLifecycle()
    val listState = ListItemState(rememberLazyGridState())
    // Keyed on Unit, so the initial load is sent once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleIntent(LoadInitList.INSTANCE) }
    // Runs the progress collector in this effect's coroutine with a fresh holder starting at null
    // and the grid's state, so it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) { ProgressFlowCollectSuspend(viewModel, StateHolderSaveable(mutableStateOf(null)), listState)(this) }
    // Any state other than ProgressLoadInit, or null items, gives an empty list; the unchecked
    // cast assumes every item is a ProgressDetail.
    @Suppress("UNCHECKED_CAST")
    val details = (list.value as? ProgressLoadInit)?.items.orEmpty() as List<ProgressDetail>
    // A full-screen rectangle for each cell, e.g. a 1080x2400 screen gives Rect(0, 0, 1080, 2400).
    val bounds = Rect(0, 0, app.screen.ScreenSize.screenWidth, app.screen.ScreenSize.screenHeight)
    LazyVerticalGrid(GridCells.Fixed(currentLayout()), state = listState.gridState) {
        // Each detail is passed with its index as its position.
        items(details.size) { progressGridItem(details[it], bounds, results, it)(this) }
        // This trailing cell composes only when scrolled into view, and its effect fires again
        // whenever the count changes; e.g. after 20 items arrive it asks for more unless the list
        // is empty or noMoreData is set.
        item { LaunchedEffect(details.size) { if (details.isNotEmpty() && !viewModel.noMoreData) viewModel.handleIntent(LoadMoreList.INSTANCE) } }
    }
}

/** The stored collections; a tap opens one, the end asks for more. */
@Composable
fun CollectionGrid(loadMoreState: LoadMoreState, bound: Rect, adController: PictureResultViewModel, items: List<*>) =
    LazyVerticalGrid(GridCells.Fixed(currentLayout())) {
        // Each element is cast to CollectionEvent, so any other type throws ClassCastException.
        items(items.size) { index ->
            val collection = items[index] as CollectionEvent
            Box(Modifier.fillMaxWidth().height(dimensionResource(DimenIds.collection_item_height)).padding(dimensionResource(DimenIds.collection_item_padding))
                .throttledClickable { DetailViewModel.setPendingData(collection) }) {
                // Every cell shows the same placeholder drawable cropped to its width, not a
                // collection image.
                IconImage(DrawableIds.place_holder_item, Modifier.fillMaxWidth(), ContentScale.Crop)
                // A null collectionName shows an empty label at the bottom-left.
                Text(collection.bean.collectionName ?: "", Modifier.align(Alignment.BottomStart))
            }
        }
        // There is no end-of-data check here: any non-empty list whose size changed calls
        // loadMore.
        item { LaunchedEffect(items.size) { if (items.isNotEmpty()) loadMoreState.loadMore() } }
    }
