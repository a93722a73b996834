// Stand-in for DivKit's expressions (renamed copy): values that evaluate against a resolver.
package expressions

interface ExpressionResolver

abstract class Expression {
    abstract fun evaluate(resolver: ExpressionResolver): Any
}

open class ConstantExpression(private val value: Any) : Expression() {
    override fun evaluate(resolver: ExpressionResolver) = value
}

class StringConstantExpression(value: String) : ConstantExpression(value)
