// Stand-in for Jetpack Compose runtime.snapshots: state lists and maps as plain collections.
package androidx.compose.runtime.snapshots

abstract class Snapshot

fun interface ObserverHandle { fun dispose() }

@JvmField val lock = Any()
var applyObservers = emptyList<(Set<Any>, Snapshot) -> Unit>()

/**
 * Changes here notify nothing and record no write; in Compose, changes to this list make its
 * readers recompose.
 */
class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val list = ArrayList<T>()
    override val size get() = list.size
    override fun get(index: Int) = list[index]
    override fun set(index: Int, element: T) = list.set(index, element)
    override fun add(index: Int, element: T) = list.add(index, element)
    override fun removeAt(index: Int) = list.removeAt(index)
    fun toList(): List<T> = ArrayList(list)
}

class SnapshotStateMap<K, V> private constructor(private val map: LinkedHashMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())
    override fun toString() = map.toString()
}
