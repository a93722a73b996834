// Stand-in for Jetpack Compose ui.text.font: font weights and resource font families as plain values.
package androidx.compose.ui.text.font

/**
 * Compose requires weight in 1..1000 and throws otherwise; this stub accepts any int.
 */
class FontWeight(val weight: Int) {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    companion object {
        @JvmField val ExtraLight = FontWeight(200)
        @JvmField val Normal = FontWeight(400)
        @JvmField val Medium = FontWeight(500)
        @JvmField val SemiBold = FontWeight(600)
        @JvmField val Bold = FontWeight(700)
        @JvmField val W600 = SemiBold
    }
}

interface Font
class ResourceFont(val resId: Int, val weight: FontWeight) : Font

abstract class FontFamily {
    companion object {
        @JvmField val Default = DefaultFontFamily()
    }
}
class DefaultFontFamily : FontFamily()
class FontListFontFamily(val fonts: List<Font>) : FontFamily()

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal) = ResourceFont(resId, weight)
fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())

object FontKt {
    @JvmStatic fun Font(resId: Int, weight: FontWeight) = ResourceFont(resId, weight)
}
