package headers

import androidx.navigation.NamedNavArgument

/**
 * Base of the route singletons: route is the name followed by one "/{arg}" per argument, so a
 * caller fills the placeholders and the NavController matches them back.
 */
abstract class DetailHolder(id: Int, name: String, @JvmField val arguments: List<NamedNavArgument>) {
    @JvmField
    val route: String = name + arguments.joinToString("") { "/{${it.name}}" }
}
