/*
 * Builds the profile screen as a pull-to-refresh layout, with a MyInfo header above a grid of
 * collection items fed by CollectionViewModel. Pull-to-refresh sends LoadInitList, and reaching
 * the end of the grid sends LoadMoreList. The view model's Empty effect is the one signal that
 * stops both indicators. The ad view model is scoped to the hosting activity, while the collection
 * view model comes from the nearest store owner.
 */
package app.collection

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import paging.state.LoadInitList
import paging.state.LoadMoreList
import app.grid.ListItemState
import app.loadmore.rememberLoadMoreState
import app.promo.PictureResultViewModel
import app.refresh.RefreshLayout
import app.refresh.rememberRefreshState
import app.res.R
import app.screen.ScreenSize
import app.user.*

@Composable
fun showMyInfo(myInfo: MyInfo) {
    // The cast throws if the composition is hosted by anything other than a ComponentActivity.
    val reporter = LocalContext.current as ComponentActivity
    val adController = viewModel<PictureResultViewModel>(
        viewModelStoreOwner = reporter,
        extras = reporter.defaultViewModelCreationExtras
    )
    val appTracker = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to the current store owner, so it survives recomposition and keeps its loaded pages.
    val tracker = viewModel<CollectionViewModel>(appTracker)
    val refreshState = rememberRefreshState()
    val items = tracker.events.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val loadMoreState = rememberLoadMoreState(
        scope = scope,
        gridState = gridState,
        onLoadMore = { tracker.handleIntent(LoadMoreList.INSTANCE) }
    )
    // Any state other than Items yields an empty list, and derivedStateOf recomputes only when
    // items changes.
    val gridItems = remember {
        derivedStateOf { (items.value as? ListItemState.Items)?.items.orEmpty() }
    }
    // Visible area above the bottom navigation bar, computed once
    val bound = remember {
        // The nav bar height is given in pixels; for example, a bottom of 2400 and a height of 168
        // give 2232.
        ScreenSize.getWindowBounds().apply {
            bottom -= ScreenSize.getDimenPixels(R.dimen.home_bottom_nav_height)
        }
    }
    // Runs for as long as the screen stays composed; Empty follows every load and list edit, so
    // each one stops both indicators.
    LaunchedEffect(Unit) {
        tracker.effects.collect { effect ->
            when (effect) {
                is ListItemState.Empty -> {
                    refreshState.finishRefresh()
                    loadMoreState.finishLoadMore()
                }
                else -> {}
            }
        }
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the first page loads once each time the screen enters composition.
        tracker.handleIntent(LoadInitList.INSTANCE)
    }
    // The same dimension that trims bound, so grid content is not hidden behind the bottom
    // navigation.
    val padding = PaddingValues(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
    RefreshLayout(
        state = refreshState,
        onRefresh = { tracker.handleIntent(LoadInitList.INSTANCE) },
        contentPadding = padding,
        header = { MyInfoHeader(myInfo) }
    ) {
        CollectionGrid(loadMoreState, bound, adController, gridItems.value)
    }
}
