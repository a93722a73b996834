// Stand-in for an outlined string helper of androidx.core, under the name the project calls.
package androidx.core.content

object i1lLLiILI {
    /** [prefix] followed by [value]. */
    @JvmStatic fun iLIIIIilI1ilI(value: Any?, prefix: String) = prefix + value
}
