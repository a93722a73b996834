package app.nav

import androidx.navigation.PopUpToBuilder

/** A destination to navigate to. */
interface NavTarget

/** How to navigate: keep one copy on top, pop to the start or to a route (inclusive or not), restore saved state. */
class NavRequest(val singleTop: Boolean, val popToStart: Boolean, val popUpToRoute: String?, val inclusive: Boolean, val restore: Boolean) : NavTarget

/** The pop-up options of a request: kind 0 (to the start) saves the popped state when it will be restored, kind 1 (to a route) pops inclusively as asked. */
class PopUpAction(private val target: NavTarget, private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        val request = target as NavRequest
        if (kind == 0) p1.saveState = request.restore else p1.inclusive = request.inclusive
    }
}
