/*
 * Draws a row of text tabs with a rounded outline and keeps it in step with a Compose pager. Each
 * title's position in the list is used as its page index, so the highlight follows the pager's
 * current page whether that page changed by a swipe or by a click. A click starts scrollToPage in
 * a coroutine tied to the composition, and the row then recomposes from the pager's new
 * currentPage. The default indicator and divider are left empty, so only each label's background
 * and text style show which tab is selected.
 */
package ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.navigation.plainClickable
import app.library.widget.SelectableLabel
import app.resources.AppResources
import app.theme.AppColors
import kotlinx.coroutines.launch
import ui.main.TabItem

/**
 * Fill colour drawn behind the selected label only. Unselected labels use the container colour, so
 * they blend into the row.
 */
val selectedTabBackground = AppColors.ColorTokens.tabBackground
/**
 * The font size converts the tab_text_size dimension from pixels to sp, so the text stays the size
 * that dimension sets.
 */
val selectedTabTextStyle = TextStyle(
    color = Color.White,
    fontSize = app.handlers.TextUnitConverter.pxToSp(
        app.screen.DensityHolder.ScreenSize.getDimenPixels(
            AppResources.DimenIds.tab_text_size
        )
    ),
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppColors.AppTypography.fontFamily
)
/**
 * Uses the same size and font family as the selected style. Only the colour and the weight differ.
 */
val unselectedTabTextStyle = TextStyle(
    color = AppColors.ColorTokens.tabTextUnselected,
    fontSize = app.handlers.TextUnitConverter.pxToSp(
        app.screen.DensityHolder.ScreenSize.getDimenPixels(
            AppResources.DimenIds.tab_text_size
        )
    ),
    fontWeight = FontWeight.Normal,
    fontFamily = AppColors.AppTypography.fontFamily
)

/**
 * The provider is called again on every recomposition. Titles keep the list order, and index i is
 * taken as pager page i, so the list must be in the same order as the pager's pages.
 */
@Composable
fun HomeTabRow(state: PagerState, tabListProvider: () -> List<TabItem>) {
    val titles = tabListProvider().map { stringResource(it.titleRes) }
    // This scope is cancelled when HomeTabRow leaves the composition, which also stops any scroll
    // still running.
    val scope = rememberCoroutineScope()
    // The modifier order matters. The outer padding sets margins, wrapContentSize shrinks the row
    // to its tabs, and RoundedCornerShape(100) gives a white background with fully rounded ends.
    // The last padding leaves a white border between that background and the tabs.
    TabRow(
        selectedTabIndex = state.currentPage,
        modifier = Modifier
            .padding(
                top = dimensionResource(AppResources.DimenIds.my_tab_top_margin),
                bottom = dimensionResource(AppResources.DimenIds.my_tab_bottom_margin),
            )
            .padding(
                horizontal = dimensionResource(
                    AppResources.DimenIds.default_horizontal_margin
                )
            )
            .wrapContentSize()
            .background(Color.White, RoundedCornerShape(100))
            .padding(dimensionResource(AppResources.DimenIds.my_tab_padding)),
        containerColor = AppColors.ColorTokens.tabContainer,
        indicator = { },
        divider = { },
        tabs = {
            titles.forEachIndexed { index, title ->
                val selected = index == state.currentPage
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .plainClickable {
                            // Going from page 0, clicking index 1 animates because the distance is
                            // 1. Clicking index 3 jumps at once because the distance of 3 is more
                            // than 1.
                            scope.launch { scrollToPage(state, index) }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label fills the Box, so its circle-shaped background covers the whole
                    // tab. The selected flag picks both that background and which of the two text
                    // styles is applied.
                    SelectableLabel.Label(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                if (selected) selectedTabBackground else AppColors.ColorTokens.tabContainer,
                                CircleShape
                            )
                            .padding(
                                vertical = dimensionResource(AppResources.DimenIds.my_tab_text_padding_vertical),
                                horizontal = dimensionResource(AppResources.DimenIds.my_tab_text_padding_horizontal)
                            ),
                        selected = selected,
                        style = unselectedTabTextStyle,
                        selectedStyle = selectedTabTextStyle,
                        maxLines = 1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}
