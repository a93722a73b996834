/*
 * Lays out the library header above the category pages and keeps the selected tab and the category
 * pager in step. BannerStrip provides a HeadState to everything below it and measures header and
 * content with BannerMeasurePolicy, which gets that state and pageSpacing. CategoryTabs writes the
 * tapped index into the state's indexState. BannerPagerContent reads the same index to pick its
 * first page and scrolls to each later value, so it only works inside a BannerStrip.
 */
package home.banner

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.category.screen.CategoryListLambda
import app.category.screen.PagerContent
import app.guide.GuideController
import app.library.ui.scrollToPage
import app.startup3.MainViewModel
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean

/**
 * The null default is how BannerPagerContent tells that no BannerStrip encloses it.
 */
private val LocalHeadState = compositionLocalOf<HeadState?> { null }

/** The header over the content; the content scrolls under it by up to pageSpacing pixels. */
@Composable
fun BannerStrip(modifier: Modifier, state: HeadState, pageSpacing: Int, header: @Composable () -> Unit, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalHeadState provides state) {
        // The header is emitted before the content, so the measure policy receives the header's
        // measurable first and the content's after it.
        Layout({ header(); content() }, modifier) { measurables, constraints ->
            with(BannerMeasurePolicy(null, pageSpacing, state)) { measure(measurables, constraints) }
        }
    }
}

/** The category tabs; a tap selects its category. */
@Composable
fun CategoryTabs(categories: List<CategoryBean>, state: HeadState) {
    Row {
        // The written index is the tab's position in categories, so it picks the right page only
        // when the pager shows the same list in the same order; a tab's label falls back from
        // displayName to categoryName, then to an empty text.
        categories.forEachIndexed { index, category ->
            Text(category.displayName ?: category.categoryName ?: "", Modifier.clickable { state.indexState.intValue = index })
        }
    }
}

/**
 * The banner carousel (pagerState), then the pages of the categories (the home's), on the selected
 * one as the tabs change it; pages leave headerHeight free at their top for the header.
 */
@Composable
fun BannerPagerContent(
    banners: List<BannerBean>,
    pagerState: PagerState,
    viewConfiguration: ViewConfiguration,
    originalViewConfiguration: ViewConfiguration,
    headerHeight: Dp,
    guideController: GuideController?,
) {
    // Outside a BannerStrip there is no HeadState, and nothing is drawn.
    val state = LocalHeadState.current ?: return
    CategoryListLambda(banners, pagerState, 1).invoke(currentComposer, 0)
    // The categories come from the activity-scoped MainViewModel, so the cast needs LocalContext
    // to be a ComponentActivity.
    val categories = viewModel<MainViewModel>(LocalContext.current as ComponentActivity).uiState.value.categories
    // The pager starts on the index selected at first composition, and its page count follows
    // categories.size.
    val categoryPager = rememberPagerState(state.indexState.intValue) { categories.size }
    // snapshotFlow emits every new indexState value, so tapping the third tab writes 2 and the
    // pager scrolls to page 2; keying on categoryPager restarts the collector when the pager state
    // changes.
    LaunchedEffect(categoryPager) { snapshotFlow { state.indexState.intValue }.collect { scrollToPage(categoryPager, it) } }
    PagerContent(headerHeight.value, categoryPager, originalViewConfiguration, guideController, categories).invoke(currentComposer, 0)
}
