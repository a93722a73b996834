/*
 * Draws a bottom tab bar whose selection follows the navigation back stack. TabNavigation reads
 * the current route from the NavController and lays out one TabIcon per BottomNavItem inside
 * BottomBar. A tap on an unselected tab navigates to its route, and the new back-stack entry then
 * moves the selection. Each TabIcon stacks two drawables and animates between them. A remembered
 * flag stays off until the first tab tap, so the first selection appears without animation and
 * later changes animate.
 */
package renteVan

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import image.IconPlacer
import app.resources.DimenIds
import theme.AppColors

// ── Tab Icon ─────────────────────────────────────────────────────────────────
// Cross-fade between the normal and selected icon plus a scale-up, via graphicsLayer

@Composable
fun TabIcon(
    modifier: Modifier,
    @DrawableRes normalRes: Int,
    @DrawableRes selectedRes: Int,
    selected: Boolean,
    animate: Boolean,
) {
    // Scale-up of the selected icon
    val scaleFactor = animateFloatAsState(
        targetValue = if (selected) 1.1f else 1f,
        animationSpec = tween(if (animate) 250 else 0),
        label = "",
    )

    // Cross-fade: 0 = normal visible, 1 = selected visible
    val alphaT = animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(if (animate) 250 else 0),
        label = "",
    )

    // The scale sits on the shared Box, so both stacked icons grow together around the Box centre,
    // e.g. to 110% when selected.
    Box(
        modifier = modifier.graphicsLayer {
            scaleX = scaleFactor.value
            scaleY = scaleFactor.value
        },
    ) {
        // The two alphas always add up to 1, so halfway through a switch (alphaT = 0.5) each icon
        // is drawn at half opacity. With animate false, tween(0) jumps straight to the end value.
        IconPlacer(
            normalRes,
            Modifier
                .align(Alignment.TopCenter)
                .size(dimensionResource(DimenIds.home_bottom_nav_icon_size))
                .graphicsLayer { alpha = 1f - alphaT.value },
            ContentScale.Fit,
        )
        IconPlacer(
            selectedRes,
            Modifier
                .align(Alignment.TopCenter)
                .size(dimensionResource(DimenIds.home_bottom_nav_icon_size))
                .graphicsLayer { alpha = alphaT.value },
            ContentScale.Fit,
        )
    }
}

// ── Bottom Bar ───────────────────────────────────────────────────────────────

@Composable
fun BottomBar(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Children draw in order, so the divider is painted last, over the top edge of the tab row.
    // The surface strip is as tall as home_bottom_nav_height; TabNavigation gives this Box the
    // same height, so the strip fills it.
    Box(modifier = modifier.background(Color.Unspecified, RectangleShape)) {
        // surface background
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .height(dimensionResource(DimenIds.home_bottom_nav_height))
                .background(AppColors.surface, RectangleShape),
        )
        // Tab row
        Row(
            modifier = Modifier.fillMaxSize().selectableGroup(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
        // divider
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
                .fillMaxWidth().height(dimensionResource(DimenIds.px_1))
                .background(AppColors.surfaceVariant, RectangleShape),
        )
    }
}

// ── Tab Navigation with bottom bar ──────────────────────────────────────────

@Composable
fun TabNavigation(
    navController: NavController,
    tabs: Array<BottomNavItem>,
) {
    // Until the flow emits, the entry is null, so currentRoute is null and no tab counts as
    // selected, because null == true is false.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = navBackStackEntry?.destination?.route
    // Set to true on the first tab tap and never reset here. Before that tap, the tabs switch
    // state with zero-length tweens.
    val isNavigated = remember { mutableStateOf(false) }

    BottomBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.home_bottom_nav_height)),
        content = {
            tabs.forEachIndexed { index, bottomNavigationItem ->
                val isSelected = currentRoute?.contains(bottomNavigationItem.route) == true

                // A tab is selected when the current route contains its route as a substring. For
                // example, "home/detail" selects a tab whose route is "home".
                TabIcon(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                if (!isSelected) {
                                    // This is set before navigating, so the recomposition caused
                                    // by the route change already uses the 250 ms tweens.
                                    isNavigated.value = true
                                    navController.navigate(bottomNavigationItem.route) {
                                        // Pops everything above the graph's start destination, so
                                        // switching tabs does not pile up entries. saveState false
                                        // discards the popped entries' state.
                                        popUpTo(navController.graph.findStartDestination().route ?: "") {
                                            saveState = false
                                        }
                                        // If the target route is already on top, no second copy is
                                        // pushed.
                                        launchSingleTop = true
                                        // The tab opens fresh rather than restoring any state
                                        // saved for it earlier.
                                        restoreState = false
                                    }
                                }
                            },
                            role = Role.Tab,
                        ),

                    normalRes = bottomNavigationItem.iconRes(index),
                    selectedRes = bottomNavigationItem.selectedIconRes(index),

                    selected = isSelected,
                    animate = isNavigated.value,
                )
            }
        },
    )
}
