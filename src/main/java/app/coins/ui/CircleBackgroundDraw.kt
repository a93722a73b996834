/*
 * Paints a white rounded pill behind its Compose node, vertically centred, with its height taken
 * from the icon size scaled by DensityHolder.scaleFactor.
 */
package app.coins.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.screen.DensityHolder

internal class CircleBackgroundDraw(
    private val iconSize: Float
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        val w = p1.size.width
        val h = p1.size.height
        val scaleFactor = DensityHolder.scaleFactor
        // The scaled size is truncated to a whole number. With iconSize 24 and scaleFactor 2.5 it
        // is 60, so the radius is 30; at height 80 the pill spans top 10 to bottom 70, and left 30
        // to the full width.
        val size = (iconSize * scaleFactor).toInt().toFloat()
        val radius = size / 2f
        val top = (h - size) / 2
        val bottom = (h - size) / 2f + size
        val canvas: Canvas = p1.drawContext.canvas
        val circlePaint = Paint().apply {
            color = Color.White
        }
        canvas.drawRoundRect(
            radius,
            top,
            w,
            bottom,
            radius,
            radius,
            circlePaint
        )
    }

}
