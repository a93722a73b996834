// Stand-in for androidx.navigation route arguments: NamedNavArgument, NavArgument, NavArgumentBuilder, navArgument, NavType.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")
package androidx.navigation

import android.os.Bundle

/**
 * Only string and integer NavTypes exist, and a builder's type is never inferred from its default
 * value as in the library.
 */
class NavArgument(val type: NavType<Any?>, val isNullable: Boolean, val defaultValue: Any?, val isDefaultValuePresent: Boolean)

class NamedNavArgument(val name: String, val argument: NavArgument) {
    operator fun component1() = name
    operator fun component2() = argument
}

class NavArgumentBuilder {
    var type: NavType<*> = NavType.StringType
    var nullable = false
    private var hasDefault = false
    var defaultValue: Any? = null
        set(value) { field = value; hasDefault = true }
    fun build() = NavArgument(type as NavType<Any?>, nullable, defaultValue, hasDefault)
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit) = NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract val name: String
    abstract fun parseValue(value: String): T
    open fun put(bundle: Bundle, key: String, value: T) {
        when (value) {
            is Int -> bundle.putInt(key, value)
            else -> bundle.putString(key, value as String?)
        }
    }
    open operator fun get(bundle: Bundle, key: String): T? = bundle.get(key) as T?

    private class Simple<T>(override val name: String, nullable: Boolean, val parse: (String) -> T) : NavType<T>(nullable) {
        override fun parseValue(value: String) = parse(value)
    }

    companion object {
        @JvmField val StringType: NavType<String?> = Simple("string", true) { if (it == "null") null else it }
        /**
         * Unlike the library's IntType, a 0x-prefixed hexadecimal value is not accepted.
         */
        @JvmField val IntType: NavType<Int> = Simple("integer", false) { it.toInt() }
    }
}

class NavDeepLink(val uriPattern: String?)
