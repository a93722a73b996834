package operators

/** How a condition compares the tracked total with its threshold, by the config's `equal` code. */
enum class Operator(val test: (Double, Double) -> Boolean) {
    Greater({ a, b -> a > b }), GreaterEqual({ a, b -> a >= b }), Equal({ a, b -> a == b }),
    Less({ a, b -> a < b }), LessEqual({ a, b -> a <= b })
}

fun Int.toOperator() = Operator.entries.getOrElse(this) { Operator.GreaterEqual }
