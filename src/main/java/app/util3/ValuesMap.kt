/*
 * Holds names mapped to lists of values and copies each list on construction, so later changes to
 * the caller's lists are not seen.
 */
package app.util3

import java.util.Collections

public abstract class ValuesMap(values: Map<String, List<String>>) : CompressedResources {
    private val values: Map<String, List<String>> = EventBus<String, List<String>>().apply {
        values.forEach { (name, values) -> put(name, ArrayList(values)) }
    }

    override fun isEmpty(): Boolean = values.isEmpty()

    public override fun names(): Set<String> = Collections.unmodifiableSet(values.keys)

    /**
     * Returns the first value for the name, or null when the name is absent or its list is empty.
     */
    public override operator fun get(name: String): String? = values[name]?.firstOrNull()

    public override fun getAll(name: String): List<String>? = values[name]

    public override fun entries(): Set<Map.Entry<String, List<String>>> = Collections.unmodifiableSet(values.entries)

    override fun forEach(body: (String, List<String>) -> Unit) {
        for ((name, values) in values.entries) {
            body(name, values)
        }
    }

    public override val caseInsensitiveName: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompressedResources) return false

        // Maps that differ in case sensitivity are never equal, even when their entries match.
        if (caseInsensitiveName != other.caseInsensitiveName) return false

        return entries() == other.entries()
    }

    override fun hashCode(): Int {
        // Combines the same two parts that equals compares, so equal maps hash alike.
        return entries().hashCode() + 31 * 31 * caseInsensitiveName.hashCode()
    }
}
