/*
 * A mutable map entry whose value changes only through setValue, which returns the previous value;
 * equality accepts any Map.Entry with an equal key and value.
 */
package app.util3

internal class SimpleEntry<K, V>(
    override val key: K,
    value: V
) : MutableMap.MutableEntry<K, V> {

    override var value = value
        private set

    // Returns the value it replaces.
    override fun setValue(newValue: V): V {
        val old = value
        value = newValue
        return old
    }

    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = 17 * 31 + key!!.hashCode() + value!!.hashCode()

    override fun toString(): String = "$key=$value"
}
