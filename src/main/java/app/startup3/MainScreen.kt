/*
 * Builds the root composable: it gets a MainViewModel scoped to the hosting activity, derives
 * content and dark-mode states from its state, and hosts the route graphs, overlay graph and
 * scaffold. NavigationHost sends the LoadBanner and Init intents once on first composition.
 * MainContent's own effect runs the delayed category check, then listens for resume events for as
 * long as the composition lasts.
 */
package app.startup3

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import effects.EffectLambda
import home.Init
import home.LoadBanner
import home.Resume
import androidx.compose.runtime.MutableState
import app.jigsaw.ui2.StateActionLambda
import metrics.ScreenMetrics
import overlays.OverlayGraph
import resources.R
import routes.RouteGraph
import theme.AppTheme

@Composable
fun MainContent() {
    // Scoping to the activity gives every caller that asks the same way the same instance; the
    // cast throws if the context is not a ComponentActivity.
    val viewModel: MainViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current as ComponentActivity,
    )
    val navController = rememberNavController()
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // remember keeps a single derived state across recompositions instead of creating a new one
    // each time.
    val contentState = remember { derivedStateOf(StateActionLambda(uiState as MutableState<Any?>, 25)) }
    val isDarkState = remember { derivedStateOf(StateActionLambda(uiState as MutableState<Any?>, 26)) as State<Boolean> }
    // Converts the dimension to pixels with the screen density and truncates; for example 41 dp at
    // density 2.5 gives 102.5, stored as 102.
    val iconSize = (dimensionResource(R.dimen.coins_explode_icon_big_size).value * ScreenMetrics.density).toInt()
    NavigationHost(
        viewModel = viewModel,
        navController = navController,
        isDarkState = isDarkState,
    )
    LaunchedEffect(Unit) {
        // Collection of sharedBean starts only after initCoroutine returns, that is after its
        // delay.
        initCoroutine(viewModel)
        // Each return from the background (HomeObserver) reloads init data gone stale.
        AdSessionState.sharedBean.collect { if (it is ResumeFromBackground) viewModel.handleIntent(Resume) }
    }
    AppTheme {
        MainScaffold(
            iconSize = iconSize,
            contentState = contentState,
            isDarkState = isDarkState,
            navController = navController,
        )
    }
}

@Composable
internal fun NavigationHost(
    viewModel: MainViewModel,
    navController: NavHostController,
    isDarkState: State<Boolean>,
) {
    // LoadBanner goes first: Init marks the init as requested, after which LoadBanner does nothing.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(LoadBanner)
        viewModel.handleIntent(Init)
    }
    // Reading isDarkState.value here makes this composable recompose when it changes; SideEffect
    // then runs after every successful composition while the value is true.
    if (isDarkState.value) {
        SideEffect(EffectLambda(9))
    }
    RouteGraph.Content(navController)
    OverlayGraph.Content(navController)
}
