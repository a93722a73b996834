/*
 * Wraps a string so that equality ignores case, with the hash computed once from the lowercased
 * text; toString keeps the original casing.
 */
package app.util3

internal class CaseInsensitiveString(
    private val content: String,
) {
    private val contentHash: Int = run {
        content.lowercase().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CaseInsensitiveString) return false

        return other.content.equals(content, ignoreCase = true)
    }

    override fun hashCode(): Int = contentHash
    override fun toString(): String = content
}
