package routes

import navbar.NavTab

object Routes {
    /** The home's first tab. */
    val START = NavTab.Library.route
}
