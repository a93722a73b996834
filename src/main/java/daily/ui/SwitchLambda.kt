/*
 * Runs one of five one-argument actions chosen by kind. These are load-more on a DailyViewModel,
 * string rendering for collection elements, map entries and type projections, and, for any other
 * kind, an indexed list lookup.
 */
package daily.ui

import paging.state.LoadMoreList
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class SwitchLambda(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (receiver as DailyViewModel).handleIntent(LoadMoreList.INSTANCE)

        1 -> {
            // A collection containing itself prints a placeholder instead of recursing forever.
            if (arg === receiver as AbstractCollection<*>) "(this Collection)"
            else arg.toString()
        }
        2 -> {
            val entry = (arg as Map.Entry<*, *>)
            val map = receiver as AbstractMap<*, *>
            "${if (entry.key === map) "(this Map)" else entry.key}=${if (entry.value === map) "(this Map)" else entry.value}"
        }
        3 -> {
            val projection = (arg as KTypeProjection)
            // A null variance marks a star projection, so the argument of List<*> renders as *.
            if (projection.variance == null) "*"
            else {
                val typeString = projection.type.toString()
                when (projection.variance) {
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                    else -> typeString
                }
            }
        }

        else -> (receiver as List<*>)[arg as Int]
    }
}
