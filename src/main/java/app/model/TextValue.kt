/*
 * Wraps a string so that equality, hashing and printing all follow that string.
 */
package app.model

class TextValue(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is TextValue && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
