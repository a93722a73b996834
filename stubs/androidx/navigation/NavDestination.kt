// Stand-in for androidx.navigation NavDestination/NavGraph/NavGraphBuilder: destinations by route, with `{arg}` patterns.
@file:Suppress("UNCHECKED_CAST")
package androidx.navigation

import android.net.Uri
import android.os.Bundle

/**
 * Routes match by regexes built from their patterns, each {name} taking one path segment.
 */
open class NavDestination(val route: String?, val arguments: Map<String, NavArgument> = emptyMap()) {
    val Il1LL1lLLIl: String? get() = route

    internal fun match(target: String): Map<String, String>? {
        val pattern = route ?: return null
        if (pattern == target) return emptyMap()
        val names = ArrayList<String>()
        val re = Regex("\\{([^}]+)\\}|[^{]+").findAll(pattern.substringBefore('?')).joinToString("") { m ->
            m.groups[1]?.let { names += it.value; "([^/]+?)" } ?: Regex.escape(m.value)
        }
        val m = Regex(re).matchEntire(target.substringBefore('?')) ?: return null
        val values = HashMap<String, String>()
        names.forEachIndexed { i, n -> values[n] = Uri.decode(m.groupValues[i + 1]) }
        val given = target.substringAfter('?', "").split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        for (p in pattern.substringAfter('?', "").split('&')) {
            val n = Regex("\\{([^}]+)\\}").find(p)?.groupValues?.get(1) ?: continue
            given[p.substringBefore('=')]?.let { values[n] = Uri.decode(it) }
        }
        return values
    }

    internal fun bundle(values: Map<String, String>) = Bundle().also { b ->
        arguments.forEach { (n, a) -> if (a.isDefaultValuePresent) a.type.put(b, n, a.defaultValue) }
        // A value the declared type cannot parse, such as abc for an integer, throws here while
        // navigating, where the library treats the route as not matching.
        values.forEach { (n, v) -> (arguments[n]?.type ?: NavType.StringType as NavType<Any?>).let { t -> t.put(b, n, t.parseValue(v)) } }
    }

    override fun toString() = "Destination(route=$route)"
}

class NavGraph(route: String?, val startDestinationRoute: String, val nodes: List<NavDestination>) : NavDestination(route) {
    fun findNode(route: String?) = route?.let { r -> nodes.firstOrNull { it.match(r) != null } }

    companion object {
        fun NavGraph.findStartDestination(): NavDestination {
            val start = nodes.first { it.route == startDestinationRoute }
            return if (start is NavGraph) start.findStartDestination() else start
        }
        fun i1lLLiILI(graph: NavGraph) = graph.findStartDestination()
    }
}

open class NavGraphBuilder(val startDestination: String, val route: String?) {
    private val nodes = ArrayList<NavDestination>()
    fun addDestination(destination: NavDestination) { nodes += destination }
    fun build() = NavGraph(route, startDestination, nodes)
}
