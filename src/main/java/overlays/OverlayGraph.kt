package overlays

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Dialogs and popups shown over every route; none is app-wide yet. */
object OverlayGraph {
    @Composable
    fun Content(navController: NavHostController) {
    }
}
