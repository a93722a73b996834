// Stand-in for androidx.navigation NavController/NavHostController/NavBackStackEntry/NavOptionsBuilder: a back stack of routes.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Entries carry no lifecycle or saved state, restoreState and saveState are never acted on, and
 * navigate seeks a route only among the graph's top-level nodes, unlike the library.
 */
class NavBackStackEntry(val destination: NavDestination, arguments: Bundle?) : ViewModelStoreOwner {
    var arguments = arguments
        internal set
    override val viewModelStore = ViewModelStore()
}

class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    var i1iL1ILlll1lL by this::launchSingleTop
    var IIILLlIi1IilI by this::restoreState
    internal var popUpToRoute: String? = null
    internal var inclusive = false
    fun popUpTo(route: String?, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        inclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

open class NavController(val context: Context) {
    private val backStack = ArrayList<NavBackStackEntry>()
    private val current = MutableStateFlow<NavBackStackEntry?>(null)
    internal var host: (() -> Unit)? = null
    private var g: NavGraph? = null
    internal val hasGraph get() = g != null
    // Back pops the stack, enabled while an entry lies under the current one.
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { popBackStack() }
    }

    fun setOnBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        onBackPressedCallback.remove()
        dispatcher.addCallback(onBackPressedCallback)
    }

    var graph: NavGraph
        get() = checkNotNull(g) { "You must call setGraph() before calling getGraph()" }
        set(value) {
            g = value
            if (backStack.isEmpty()) value.findStartDestination().let { backStack += NavBackStackEntry(it, it.bundle(emptyMap())) }
            changed()
        }

    fun iLIIIIilI1ilI() = graph

    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()
    val currentBackStackEntryFlow = current.filterNotNull()

    @JvmOverloads
    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val nodes = graph.nodes
        val (dest, values) = nodes.firstOrNull { it.route == route }?.let { it to emptyMap() }
            ?: nodes.firstNotNullOfOrNull { d -> d.match(route)?.let { d to it } }
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph $g")
        val options = NavOptionsBuilder().apply(builder)
        options.popUpToRoute?.let { popTo(it, options.inclusive) }
        val top = backStack.lastOrNull()
        if (options.launchSingleTop && top?.destination === dest) top.arguments = dest.bundle(values)
        else backStack += NavBackStackEntry(dest, dest.bundle(values))
        changed()
    }

    fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.lastIndex).viewModelStore.clear()
        changed()
        return true
    }

    fun navigateUp() = backStack.size > 1 && popBackStack()

    private fun popTo(route: String, inclusive: Boolean): Boolean {
        val i = if (route == g?.route) -1 else backStack.indexOfLast { it.destination.route == route }.takeIf { it >= 0 } ?: return false
        while (backStack.size > maxOf(if (inclusive) i else i + 1, 0)) backStack.removeAt(backStack.lastIndex).viewModelStore.clear()
        return true
    }

    private fun changed() {
        current.value = backStack.lastOrNull()
        onBackPressedCallback.isEnabled = backStack.size > 1
        host?.invoke()
    }
}

/** Also remembers the last controller made for each host, so a host's current route can be read. */
open class NavHostController(context: Context) : NavController(context) {
    init {
        hosts[context] = this
    }

    companion object {
        private val hosts = java.util.WeakHashMap<Context, NavHostController>()

        fun of(context: Context): NavHostController? = hosts[context]
    }
}
