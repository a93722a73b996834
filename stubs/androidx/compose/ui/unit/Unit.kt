// Stand-in for Jetpack Compose ui.unit: Dp, TextUnit and the packed int pairs.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    /**
     * An unspecified (NaN) value prints as "NaN.dp" here; Compose prints "Dp.Unspecified".
     */
    override fun toString() = "$value.dp"
    companion object {
        val Unspecified = Dp(Float.NaN)
        @JvmStatic fun i1lLLiILI(a: Float, b: Float) = a == b
        @JvmStatic fun i1iL1ILlll1lL(v: Float) = "$v.dp"
    }
}

val Int.dp get() = Dp(toFloat())
val Float.dp get() = Dp(this)
val Double.dp get() = Dp(toFloat())

/** Packed like compiled Compose: the float in the low 32 bits, 1 in the high bits for sp, 0 for Unspecified. */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value get() = Float.fromBits(packedValue.toInt())
    // Unspecified has value 0f here, while in Compose its value is NaN.
    companion object { val Unspecified = TextUnit(0L) }
}

private fun sp(v: Float) = TextUnit((1L shl 32) or (v.toRawBits().toLong() and 0xFFFFFFFFL))
val Int.sp get() = sp(toFloat())
val Float.sp get() = sp(this)
val Double.sp get() = sp(toFloat())

object TextUnitKt {
    @JvmStatic fun getSp(v: Int) = v.sp
}

object DpKt {
    /** Packs two dp values into one long (DpSize). */
    @JvmStatic fun DpSize(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

enum class LayoutDirection { Ltr, Rtl }

/** minWidth, maxWidth, minHeight, maxHeight in 16 bits each; 0xFFFF stands for Infinity. */
@JvmInline
value class Constraints(val value: Long) {
    private fun part(i: Int) = ((value shr (48 - 16 * i)) and 0xFFFF).toInt().let { if (it == 0xFFFF) Infinity else it }
    val minWidth get() = part(0)
    val maxWidth get() = part(1)
    val minHeight get() = part(2)
    val maxHeight get() = part(3)
    fun copy(minWidth: Int = this.minWidth, maxWidth: Int = this.maxWidth, minHeight: Int = this.minHeight, maxHeight: Int = this.maxHeight) =
        Constraints(pack(minWidth, maxWidth, minHeight, maxHeight))
    companion object {
        const val Infinity = Int.MAX_VALUE
        // Negative values become 0 and values above 65534 become 65534. Compose's Constraints
        // instead throws on negative sizes or a minimum above its maximum, and allows larger
        // sizes.
        private fun p(v: Int) = (if (v == Infinity) 0xFFFF else v.coerceIn(0, 0xFFFE)).toLong()
        fun pack(minW: Int, maxW: Int, minH: Int, maxH: Int) = (p(minW) shl 48) or (p(maxW) shl 32) or (p(minH) shl 16) or p(maxH)
        @JvmStatic fun IIiLLLI1IIi11(c: Long) = Constraints(c).minWidth
        @JvmStatic fun iLIIIIilI1ilI(c: Long) = Constraints(c).maxWidth
        @JvmStatic fun iLIIL1IiL1i(c: Long) = Constraints(c).minHeight
        @JvmStatic fun iLlll1lIIL(c: Long) = Constraints(c).maxHeight
        @JvmStatic fun ILill1111LIIi(c: Long) = Constraints(c).run { minWidth == maxWidth }
        @JvmStatic fun II1IlLi1iL(c: Long) = Constraints(c).run { minHeight == maxHeight }
        fun iLIIIIilI1ilI(c: Constraints) = c.maxWidth
        fun iLIIL1IiL1i(c: Constraints) = c.minHeight
        fun iLlll1lIIL(c: Constraints) = c.maxHeight
        /** Fixed constraints of the given width and height. */
        @JvmStatic fun fixed(width: Int, height: Int) = pack(width, width, height, height)
    }
}

fun Constraints(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0, maxHeight: Int = Constraints.Infinity) =
    Constraints(Constraints.pack(minWidth, maxWidth, minHeight, maxHeight))

@JvmInline
value class IntOffset(val packedValue: Long) {
    constructor(x: Int, y: Int) : this((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
    val x get() = (packedValue shr 32).toInt()
    val y get() = packedValue.toInt()
}

@JvmInline
value class IntSize(val packedValue: Long) {
    constructor(width: Int, height: Int) : this((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
    val width get() = (packedValue shr 32).toInt()
    val height get() = packedValue.toInt()
}

object IntSizeKt {
    @JvmStatic fun IntSize(width: Int, height: Int) = androidx.compose.ui.unit.IntSize(width, height).packedValue
}

object IntOffsetKt {
    /** Rounds a packed Offset to a packed IntOffset. */
    @JvmStatic fun round(offset: Long) = IntOffset(Math.round(Float.fromBits((offset shr 32).toInt())), Math.round(Float.fromBits(offset.toInt()))).packedValue
}

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx() = value * density
}
