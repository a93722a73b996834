/*
 * A stateless empty parameter set: lookups return null, names and entries are empty, and it equals
 * any Parameters instance whose isEmpty() is true.
 */
package headers

object EmptyParameters : Parameters {
    override val caseInsensitiveName: Boolean get() = true
    override fun entrySet(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun getAll(name: String): List<String>? = null
    override fun names(): Set<String> = emptySet()
    override fun isEmpty(): Boolean = true
    override fun equals(other: Any?): Boolean = other is Parameters && other.isEmpty()
    override fun toString(): String = "Parameters ${names()}"
}
