/*
 * Draws the app's route scaffold on the given controller.
 */
package routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.startup3.NavScaffoldContent
import app.deeplink.DeepLinkHandler

/** The app's routes, hosted in a transparent scaffold. */
object RouteGraph {
    @Composable
    fun Content(navController: NavHostController) {
        NavScaffoldContent(navController).invoke(currentComposer, 0)
        // The deep-link effect gets the same controller, so incoming links navigate inside this
        // route graph.
        DeepLinkHandler.DeepLinkEffect(navController)
    }
}
