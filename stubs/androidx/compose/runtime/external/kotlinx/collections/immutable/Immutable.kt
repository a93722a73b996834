// Stand-in for the immutable collections bundled in Compose runtime: a read-only list.
package androidx.compose.runtime.external.kotlinx.collections.immutable

interface PersistentList<out E> : List<E>
