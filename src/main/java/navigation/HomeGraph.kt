/*
 * Wraps app.navhost.AppNavHost with a shorter parameter list and registers the home's four tab
 * destinations. The wrapper forwards the controller, the start destination, the transitions, the
 * command flow and the graph builder, and passes the composer itself. homeGraph binds each NavTab
 * route to the screen of that tab.
 */
package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.category.screen.BannerContent
import app.collection2.ComposableSingletons
import app.navhost.AppNavHost
import daily.ui.DailyScreen
import kotlinx.coroutines.flow.Flow
import navbar.NavTab

/** A NavHost whose controller also follows the commands that arrive on events. */
@Composable
fun AppNavHost(
    modifier: Modifier,
    navController: NavHostController,
    startDestination: String,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    events: Flow<NavController.() -> Unit>?,
    builder: NavGraphBuilder.() -> Unit,
) = AppNavHost(modifier, null, navController, startDestination, enterTransition, exitTransition, null, null, events, builder, currentComposer, 0, 0)

/** The home's tabs. */
fun NavGraphBuilder.homeGraph() {
    // Destinations are keyed by the NavTab route strings, so Routes.START and navigate calls built
    // from NavTab routes land here; navigating to a route not registered in the graph throws.
    composable(NavTab.Library.route) { BannerContent() }
    composable(NavTab.Collection.route) { ComposableSingletons.contentLambda() }
    composable(NavTab.Daily.route) { DailyScreen() }
    composable(NavTab.My.route) { app.user.MyScreen() }
}
