package app.model

import java.util.Locale
import kotlin.text.StringsKt

class ColorValue(val color: Int) {
    override fun equals(other: Any?): Boolean {
        return other is ColorValue && color == other.color
    }

    override fun hashCode(): Int = color.hashCode()

    override fun toString(): String = formatHex(color)

    companion object {
        @JvmStatic
        fun formatHex(value: Int): String {
            // toHexString treats the value as unsigned, so -16777216 becomes "ff000000" and then
            // "#FF000000".
            val value = StringsKt.iilIilLll(8, Integer.toHexString(value))
                .uppercase(Locale.ROOT)
            return "#$value"
        }
    }
}
