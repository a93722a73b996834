// Stand-in for DivKit's evaluable message helpers (renamed copy).
package results

object ResultHolder {
    /** The argument types for an error message, e.g. "String, Integer". */
    fun joinToMessage(args: List<*>) = args.joinToString(", ") { it?.javaClass?.simpleName ?: "Null" }
}
