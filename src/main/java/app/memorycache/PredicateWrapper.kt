package app.memorycache

import java.util.function.Predicate

/** A function answering a Boolean, as a Predicate; kind tells the call sites apart. */
class PredicateWrapper(val kind: Int, val function: (Any?) -> Any?) : Predicate<Any?> {
    override fun test(t: Any?) = function(t) as Boolean
}
