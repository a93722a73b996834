package app.render.bridge

import app.comparators.KeyOrderComparator
import app.holder.Outcome

// Collects outcomes keyed by pair and hands them to onComplete, sorted by key order.
class PendingResults(val errorHandler: DispatchFunction) {
    var onComplete: DispatchFunction? = null
    /**
     * Keys sharing a first component stay separate, so the sorted list can repeat that component.
     */
    val results = LinkedHashMap<Pair<Any?, Any?>, Outcome>()
    var state: Any = emptyMap<Any?, Any?>()

    fun dispatch() {
        // Only the first component of each key is passed on.
        val sorted = results.map { (key, value) -> key.first to value }
            .sortedWith(KeyOrderComparator(2))
        // If onComplete is unset, dispatch does nothing with the results.
        onComplete?.invoke(sorted)
    }
}
