// Stand-in for androidx.navigation:navigation-compose: NavHost composes the current destination again after each navigation.
package androidx.navigation.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.core.view.children
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.composition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Destinations keep only route, arguments and content, composed with no animation or saved state.
 */
internal class ComposableDestination(route: String, arguments: List<NamedNavArgument>, val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) :
    NavDestination(route, arguments.associate { it.name to it.argument })

private object ContentScope : AnimatedContentScope

/**
 * Nothing is remembered: each call builds a new controller, where the library keeps one across
 * recompositions and saves its state.
 */
@Composable
fun rememberNavController(): NavHostController = NavHostController(LocalContext.current)

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentBackStackEntryFlow.collectAsState(null)

/**
 * Deep links and all four transitions are dropped.
 */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = addDestination(ComposableDestination(route, arguments, content))

/** Sets the graph once, then composes the current entry, with it as the view model owner, now and after every change of the back stack. */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { EnterTransition.None },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { ExitTransition.None },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition,
    builder: NavGraphBuilder.() -> Unit,
) {
    // modifier, contentAlignment and the transitions go unused, so content is composed bare rather
    // than in the library's animated container.
    val context = LocalContext.current
    val dispatcher = (context as? ComponentActivity)?.onBackPressedDispatcher
    // The graph is built only on the first call; the library rebuilds it when startDestination or
    // builder change.
    if (!navController.hasGraph) {
        // Registered before the content, so the content's own back handlers come first while composed.
        dispatcher?.let { navController.setOnBackPressedDispatcher(it) }
        navController.graph = NavGraphBuilder(startDestination, route).apply(builder).build()
    }
    val backCallbacks = dispatcher?.callbacks ?: ArrayList()
    var added = emptyList<OnBackPressedCallback>()
    val views = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
    var addedViews = emptyList<View>()
    var composing = false
    var again = false
    navController.host = { composition {
        if (composing) again = true
        else try {
            composing = true
            do {
                again = false
                // The back handlers and views the previous content added leave with it.
                backCallbacks.removeAll(added)
                addedViews.forEach { views?.removeView(it) }
                val before = backCallbacks.toList()
                val viewsBefore = views?.children?.toList().orEmpty()
                val entry = navController.currentBackStackEntry
                val destination = entry?.destination as? ComposableDestination
                if (destination != null) CompositionLocalProvider(LocalContext provides context, LocalViewModelStoreOwner provides entry) {
                    destination.content(ContentScope, entry)
                }
                added = backCallbacks - before.toSet()
                addedViews = views?.children?.toList().orEmpty() - viewsBefore.toSet()
            } while (again)
        } finally { composing = false }
    } }
    navController.host?.invoke()
}
