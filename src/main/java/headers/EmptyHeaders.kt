/*
 * A stateless header set with no entries: every lookup returns null, names and entries are empty,
 * and names are case-insensitive.
 */
package headers

public object EmptyHeaders : Headers2 {
    override val caseInsensitiveName: Boolean get() = true
    override fun entrySet(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun get(name: String): String? = null
    override fun getAll(name: String): List<String>? = null
    override fun names(): Set<String> = emptySet()
    override fun toString(): String = "Headers ${names()}"

}
