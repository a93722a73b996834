/*
 * Maps a Java-style call onto Compose Navigation's NavHost. That call has nullable options plus
 * composer, changed and defaults slots, which go unused. Null options fall back to fixed values
 * before they reach NavHost. An optional flow of controller commands runs alongside the host.
 */
package app.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.Flow

/**
 * The app's NavHost, in the compiled form its Java caller uses. A null modifier, alignment or pop
 * transition takes NavHost's default; commands, when given, are applied to navController as they
 * arrive.
 */
fun AppNavHost(
    modifier: Modifier?,
    contentAlignment: Alignment?,
    navController: NavHostController,
    startDestination: String,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    commands: Flow<NavController.() -> Unit>?,
    builder: NavGraphBuilder.() -> Unit,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    if (commands != null) {
        // The effect is keyed on both navController and commands. A new controller or a new flow
        // cancels the old collector and starts a fresh one, while the same pair keeps a single
        // collector across recompositions.
        LaunchedEffect(navController, commands) {
            // Each emitted lambda runs with navController as its receiver, so an emitted
            // popBackStack() pops this controller.
            commands.collect { navController.it() }
        }
    }
    // A missing pop transition reuses the matching forward one, so back navigation animates like
    // forward navigation.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier ?: Modifier,
        contentAlignment = contentAlignment ?: Alignment.TopStart,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition ?: enterTransition,
        popExitTransition = popExitTransition ?: exitTransition,
        builder = builder,
    )
}
