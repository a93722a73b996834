package app.navigation

import app.startup3.DebugScreen
import app.startup3.DetailViewModel

/** Opens app screens and web pages on the app's nav host. */
object Navigator {
    fun navigate(route: String) = DetailViewModel.navigate(route)

    fun openWebPage(title: String, url: String) = DetailViewModel.shareJigsaw(title, url)
}

object Routes {
    val debug get() = DebugScreen.DEBUG_SCREEN.route
}
