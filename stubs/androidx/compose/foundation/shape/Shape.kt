// Stand-in for Jetpack Compose foundation.shape: rounded shapes as corner values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Corners in dp, or in percent when [percent] is set. */
data class RoundedCornerShape(val topStart: Float, val topEnd: Float, val bottomEnd: Float, val bottomStart: Float, val percent: Boolean = false) : Shape

fun RoundedCornerShape(size: Dp) = RoundedCornerShape(size.value, size.value, size.value, size.value)
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(percent.toFloat(), percent.toFloat(), percent.toFloat(), percent.toFloat(), true)
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(topStart.value, topEnd.value, bottomEnd.value, bottomStart.value)

val CircleShape = RoundedCornerShape(50)

object RoundedCornerShapeKt {
    // This stub stores this size in the dp fields as is, while Compose reads a Float corner size
    // in pixels.
    @JvmStatic fun RoundedCornerShape(size: Float) = RoundedCornerShape(size, size, size, size)
    @JvmStatic fun RoundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}
