/*
 * Registers composable destinations on a NavGraphBuilder with transition lambdas that have
 * factory-built defaults. addRouteWithArgs builds its four default transitions from
 * RouteArgumentFactory, using the delay and a type code from 1 to 4. addRoute builds its defaults
 * from NavLambdaSwitch with codes 4 to 7. Both pass every argument unchanged to the
 * navigation-compose composable, so callers can override any transition for a single route.
 */
package app.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dialog.RouteArgumentFactory
import app.serializer.NavLambdaSwitch

/**
 * delayMillis is read only by the default transition expressions, so it has no effect when all
 * four transitions are passed. Those defaults are evaluated again on each call.
 */
fun NavGraphBuilder.addRouteWithArgs(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    delayMillis: Int = 500,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
        RouteArgumentFactory(delayMillis, type = 1),
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
        RouteArgumentFactory(delayMillis, type = 2),
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
        RouteArgumentFactory(delayMillis, type = 3),
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
        RouteArgumentFactory(delayMillis, type = 4),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Named arguments make this call independent of the parameter order of composable.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content
    )
}

/**
 * Takes no delay, so the default transitions do not depend on any caller input.
 */
fun NavGraphBuilder.addRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = NavLambdaSwitch(4),
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = NavLambdaSwitch(5),
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = NavLambdaSwitch(6),
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = NavLambdaSwitch(7),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Positional arguments depend on the parameter order of composable. Swapping enterTransition
    // and popEnterTransition, which have the same type, would still compile but would attach the
    // wrong animation.
    composable(
        route,
        arguments,
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        content
    )
}
