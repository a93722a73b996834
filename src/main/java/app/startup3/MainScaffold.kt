package app.startup3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

/**
 * The home's layer over the routes (RouteGraph hosts them): shown once contentState is ready, with
 * coin icons iconSize pixels wide. Its content is not in the build yet.
 */
@Composable
fun MainScaffold(
    iconSize: Int,
    contentState: State<Any?>,
    isDarkState: State<Boolean>,
    navController: NavHostController,
) {
}
