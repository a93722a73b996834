package renteVan

import navigation.AdRegistrationHolder

typealias BottomNavItem = navbar.NavTab

/** Navigation requests for the home's tabs from outside composition. */
object HomeEvents {
    val channelHolder = AdRegistrationHolder()
}
