/*
 * Wraps a packed integer colour, compared by value, and prints it as eight uppercase hex digits;
 * for example, 255 gives #000000FF and -16711936 gives #FF00FF00.
 */
package app.model

import java.util.Locale

class ColorValue(val color: Int) {
    override fun equals(other: Any?): Boolean {
        return other is ColorValue && color == other.color
    }

    override fun hashCode(): Int = color.hashCode()

    override fun toString(): String = formatHex(color)

    companion object {
        @JvmStatic
        fun formatHex(value: Int): String {
            val value = Integer.toHexString(value).padStart(8, '0')
                .uppercase(Locale.ROOT)
            return "#$value"
        }
    }
}
