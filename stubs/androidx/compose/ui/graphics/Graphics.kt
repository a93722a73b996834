// Stand-in for Jetpack Compose ui.graphics: Color as packed ARGB; shapes and layers draw nothing.
package androidx.compose.ui.graphics

/** [value] is the ARGB color; Java and the compiled forms pass the same number as a long. */
@JvmInline
value class Color(val value: ULong) {
    /**
     * Reads alpha from bits 24 to 31 because value holds ARGB directly, so Black gives 255 / 255 =
     * 1; Compose keeps an sRGB ARGB color in the upper 32 bits of its ULong.
     */
    val alpha get() = ((value shr 24) and 0xFFu).toFloat() / 255f
    fun copy(alpha: Float = this.alpha) = Color(withAlpha(alpha, value.toLong()).toULong())
    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Gray = Color(0xFF888888)
        val Unspecified = Color(0L)
        @JvmField val Transparent = 0L
        @JvmField val i1iL1ILlll1lL = 0xFF000000
        @JvmField val ILill1111LIIi = 0L
        @JvmField val iLlll1lIIL_2 = 0L
        /** Copy of [color] with the given alpha. */
        @JvmStatic fun i1iL1ILlll1lL(alpha: Float, color: Long) = withAlpha(alpha, color)
        @JvmStatic fun IIILLlIi1IilI(a: Long, b: Long) = a == b
        @JvmStatic fun iLIIIIilI1ilI(color: Long) = "Color(#${java.lang.Long.toHexString(color)})"
        private fun withAlpha(alpha: Float, color: Long) = ((alpha * 255 + .5f).toLong() shl 24) or (color and 0xFFFFFF)
    }
}

fun Color(color: Long) = Color(color.toULong())
fun Color(color: Int) = Color(color.toLong() and 0xFFFFFFFFL)
fun Color.toArgb() = value.toInt()

object ColorKt {
    @JvmStatic fun Color(color: Long) = color
    /** toArgb of a packed color. */
    @JvmStatic fun toArgb(color: Long) = color.toInt()
}

interface Shape
private object Rectangle : Shape
val RectangleShape: Shape = Rectangle

object RectangleShapeKt {
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}

@JvmInline
value class TransformOrigin(val packedValue: Long) {
    constructor(x: Float, y: Float) : this((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    companion object { val Center = TransformOrigin(.5f, .5f) }
}

/** Layer properties. */
interface GraphicsLayerScope : androidx.compose.ui.unit.Density {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var transformOrigin: TransformOrigin
}

/**
 * Returns the receiver and never runs block; Compose adds a layer that applies the scale, alpha,
 * translation and rotation.
 */
fun androidx.compose.ui.Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit) = this
fun androidx.compose.ui.Modifier.graphicsLayer(scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f, translationY: Float = 0f, rotationZ: Float = 0f) = this

object GraphicsLayerModifierKt {
    @JvmStatic fun graphicsLayer(modifier: androidx.compose.ui.Modifier, block: Function1<GraphicsLayerScope, Unit>) = modifier
}

enum class BlendMode { SrcOver }

class Paint { var color = Color.Black }

interface ImageBitmap
class AndroidImageBitmap(val bitmap: android.graphics.Bitmap) : ImageBitmap
fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)

/** Draws onto an android.graphics.Canvas. */
class Canvas(val nativeCanvas: android.graphics.Canvas) {
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) =
        nativeCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, android.graphics.Paint().apply { color = paint.color.toArgb() })
}
