/*
 * Renders one category page of a pager: a per-category view model supplies the pictures, the
 * grid's scroll position drives paging, and a tap opens a picture.
 */
package app.library.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.category.contract.ListIntent
import app.category.contract.ListState
import app.category.screen.CategoryViewModel
import app.guide.GuideController
import app.screen.ScreenSize
import app.startup3.DetailViewModel
import categoryintent.CategoryLoadMore
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.data.model.LibraryDetail
import melneTro.PuzzleStats

object CategoryBannerRow {
    /**
     * The page of category index: a two-column grid of its pictures. It loads its first page when
     * it is the pager's current page and the next page when the grid's last row shows; the guide
     * points at its first picture.
     */
    @JvmStatic
    fun Content(pagerState: PagerState, index: Int, category: CategoryBean, spacing: Float, guide: GuideController?, composer: Composer, changed: Int) {
        // The model is keyed by category id and scoped to the activity, so a page that returns to
        // composition gets the same model and its loaded items. The context must be a
        // ComponentActivity or the cast throws.
        val viewModel = viewModel(LocalContext.current as ComponentActivity, "category_" + category.id) { CategoryViewModel(category) }
        // The effect is composed only while this page is current, so Load is sent again each time
        // the page becomes current after leaving.
        if (pagerState.currentPage == index) LaunchedEffect(index) { viewModel.onIntent(ListIntent.Load) }
        // Any state other than Items shows an empty grid.
        val items = (viewModel.state.collectAsState().value as? ListState.Items)?.items.orEmpty()
        // Lets the long-running collector below compare against the newest list size.
        val latestItems = rememberUpdatedState(items)
        val gridState = rememberLazyGridState()
        LaunchedEffect(gridState) {
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect {
                // With 20 items, a last visible index of 18 or 19 asks for more; snapshotFlow
                // emits only when that index changes.
                if (it != null && it >= latestItems.value.size - 2) viewModel.onIntent(CategoryLoadMore)
            }
        }
        val isGuidePage = guide != null && pagerState.currentPage == index
        val visibleRect = ScreenSize.getWindowBounds()
        LazyVerticalGrid(GridCells.Fixed(2), state = gridState, contentPadding = PaddingValues(top = spacing.dp)) {
            items(items.size) { position ->
                val detail = items[position] as LibraryDetail
                // Only the first picture of the current page is the guide's target.
                LibraryItemContent(Modifier, detail, isGuidePage && position == 0, guide, visibleRect) {
                    // A tap first stops the guide, then logs the click and hands the picture to
                    // DetailViewModel.
                    guide?.cancel()
                    PuzzleStats.recordPicClick(it)
                    DetailViewModel.setJigsawDetail(it)
                }
            }
        }
    }
}
