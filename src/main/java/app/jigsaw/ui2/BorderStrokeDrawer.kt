/*
 * Fills the whole draw area with the background colour, then strokes a ring-coloured rectangle
 * inside it.
 */
package app.jigsaw.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import SYTEDOR.SplashStyle

class BorderStrokeDrawer(
    private val ringStyle: SplashStyle,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val cols = ringStyle.splashColors
        drawScope.drawRect(color = cols.background)
        // The path is inset by 1.5 stroke widths on each side, and the stroke is centred on the
        // path, so a gap of one stroke width is left at each edge. For example, with width 4 on
        // 100x100 the path runs 6..94 and the stroke covers 4..96.
        val strokeOffset = Offset(1.5f * strokeWidth, 1.5f * strokeWidth)
        drawScope.drawRect(
            color = cols.ring,
            topLeft = strokeOffset,
            size = Size(
                drawScope.size.width - 3f * strokeWidth,
                drawScope.size.height - 3f * strokeWidth
            ),
            style = Stroke(
                width = strokeWidth
            )
        )
    }
}
