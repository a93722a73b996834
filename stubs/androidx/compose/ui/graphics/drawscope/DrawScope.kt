// Stand-in for Jetpack Compose ui.graphics.drawscope: the draw receiver; nothing calls it since nothing is drawn.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

open class DrawStyle
object Fill : DrawStyle()
class Stroke(val width: Float = 0f) : DrawStyle()

class DrawContext(val canvas: Canvas)

interface DrawTransform {
    fun translate(left: Float = 0f, top: Float = 0f)
    fun rotate(degrees: Float, pivot: Offset)
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float)
    fun inset(left: Float, top: Float, right: Float, bottom: Float)
}

interface DrawScope : Density {
    val size: Size
    val center: Offset get() = Offset(size.width / 2, size.height / 2)
    val layoutDirection: LayoutDirection
    val drawContext: DrawContext
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill)
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero, style: DrawStyle = Fill)
    fun drawCircle(color: Color, radius: Float = size.width / 2, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill)
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, cap: Any? = null, alpha: Float = 1f)
    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill)
    fun drawImage(image: ImageBitmap, topLeft: Offset = Offset.Zero, alpha: Float = 1f)
}

interface ContentDrawScope : DrawScope { fun drawContent() }

/**
 * Ignores transformBlock and runs drawBlock untransformed; Compose applies the translate, rotate,
 * scale, clip or inset to everything drawBlock draws.
 */
inline fun DrawScope.withTransform(transformBlock: DrawTransform.() -> Unit, drawBlock: DrawScope.() -> Unit) = drawBlock()
/**
 * Ignores the insets, so block draws over the full size; Compose shrinks the drawing area by them.
 */
inline fun DrawScope.inset(left: Float, top: Float, right: Float, bottom: Float, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.inset(inset: Float, block: DrawScope.() -> Unit) = block()
