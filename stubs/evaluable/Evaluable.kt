// Stand-in for DivKit's expression functions (renamed copy): argument matching and its errors.
package evaluable

/**
 * Argument matching gives one of three results: a match, a wrong count, or wrong types.
 */
class EvaluableException(message: String, cause: Throwable?) : RuntimeException(message, cause)

sealed class ArgumentMatch
object MatchOk : ArgumentMatch()
class ArgumentCountMismatch(val expectedCount: Int) : ArgumentMatch()
class ArgumentTypeMismatch(val expectedType: String, val actualType: String) : ArgumentMatch()

class FunctionArgument(val isVariadic: Boolean)

abstract class EvaluableFunction {
    abstract val declaredArgs: List<FunctionArgument>
    abstract fun matchesArguments(args: List<*>): ArgumentMatch
    abstract fun matchesArgumentsWithCast(args: List<*>): ArgumentMatch
}
