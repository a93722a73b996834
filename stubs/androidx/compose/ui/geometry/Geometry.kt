// Stand-in for Jetpack Compose ui.geometry: Offset and Size as two floats packed in a long.
package androidx.compose.ui.geometry

private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
private fun hi(v: Long) = Float.fromBits((v shr 32).toInt())
private fun lo(v: Long) = Float.fromBits(v.toInt())

/**
 * A plain class, so each Offset is a heap object; Compose's Offset is an inline value class over
 * the same packed long.
 */
class Offset(@JvmField val packedValue: Long) {
    constructor(x: Float, y: Float) : this(pack(x, y))
    val x get() = hi(packedValue)
    val y get() = lo(packedValue)
    operator fun plus(o: Offset) = Offset(x + o.x, y + o.y)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    operator fun times(f: Float) = Offset(x * f, y * f)
    operator fun div(f: Float) = Offset(x / f, y / f)
    fun getDistance() = kotlin.math.hypot(x, y)
    fun copy(x: Float = this.x, y: Float = this.y) = Offset(x, y)
    override fun equals(other: Any?) = other is Offset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    override fun toString() = "Offset($x, $y)"
    companion object {
        @JvmField val Zero = Offset(0f, 0f)
        @JvmStatic fun iilLiILi(v: Long) = hi(v)
        @JvmStatic fun II1IlLi1iL(v: Long) = lo(v)
    }
}

object OffsetKt {
    @JvmStatic fun Offset(x: Float, y: Float) = pack(x, y)
}

class Size(@JvmField val packedValue: Long) {
    constructor(width: Float, height: Float) : this(pack(width, height))
    val width get() = hi(packedValue)
    val height get() = lo(packedValue)
    override fun equals(other: Any?) = other is Size && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    companion object {
        @JvmField val Zero = Size(0f, 0f)
        @JvmField val Unspecified = Size(Float.NaN, Float.NaN)
        @JvmStatic fun IlLL11iiiIlLL(v: Long) = hi(v)
        @JvmStatic fun i1iL1ILlll1lL(v: Long) = lo(v)
    }
}

class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)

class CornerRadius(val x: Float, val y: Float = x) {
    companion object { @JvmField val Zero = CornerRadius(0f) }
}
