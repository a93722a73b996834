/*
 * Draws a rounded rectangle background, a circle whose x comes from offsetState, and, when both
 * texts are given, one of the two labels. isStart picks the colors and which label is drawn. The
 * precomputed layouts held in state only position the label; the drawn text is measured again on
 * every call.
 */
package app.library.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function1
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

internal class DrawTextLambda(
    val isStart: Boolean,
    val startColor: Color,
    val endColor: Color,
    val strokeWidth: Dp,
    val shadowColor: Color,
    val shadowEndColor: Color,
    val shadowOffsetX: Dp,
    val offsetState: State<Float>,
    val firstText: String?,
    val secondText: String?,
    val firstLayout: MutableState<TextLayoutResult?>,
    val secondLayout: MutableState<TextLayoutResult?>,
    val gap: Dp,
    val measurer: TextMeasurer,
    val textStyle: TextStyle
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        scope.apply {
            // Half of strokeWidth becomes the corner radius; e.g. 20dp gives 10dp corners.
            val cornerRadius = strokeWidth / 2f
            drawRoundRect(
                color = if (isStart) startColor else endColor,
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            )
            // The circle's radius is shadowOffsetX and its center sits at the vertical middle, at
            // the pixel x held in offsetState.
            drawCircle(
                color = if (isStart) shadowColor else shadowEndColor,
                radius = shadowOffsetX.toPx(),
                center = Offset(offsetState.value, size.height / 2f)
            )

            if (firstText != null && secondText != null) {
                // Both layouts must already be set whenever both texts are non-null; a null layout
                // throws here.
                val firstLayoutInternal = firstLayout.value!!
                val secondLayoutInternal = secondLayout.value!!
                // Circle diameter plus gap is the space kept free beside the label; e.g. radius
                // 12dp and gap 4dp give 28dp.
                val padding = (shadowOffsetX * 2f + gap).toPx()
                val textToMeasure = if (isStart) firstText else secondText
                // The start label is centered in the width minus padding, and the end label is
                // centered the same way but shifted right by padding. E.g. width 200px, padding
                // 56px and label 60px give x 42 for start and 98 for end. abs keeps the offset
                // positive when a label is wider than the space.
                val textOffset = if (isStart) {
                    Offset(
                        abs(size.width - padding - firstLayoutInternal.size.width) / 2f,
                        abs(size.height - firstLayoutInternal.size.height) / 2f
                    )
                } else {
                    Offset(
                        abs(size.width - padding - secondLayoutInternal.size.width) / 2f + padding,
                        abs(size.height - secondLayoutInternal.size.height) / 2f
                    )
                }
                val annotatedString = AnnotatedString(
                    text = textToMeasure,
                    spanStyles = listOf(),
                    paragraphStyles = listOf()
                )
                // The text may use only the area right of and below the offset, rounded up to
                // whole pixels.
                val constraints = Constraints(
                    minWidth = 0,
                    maxWidth = ceil(size.width - textOffset.x).roundToInt(),
                    minHeight = 0,
                    maxHeight = ceil(size.height - textOffset.y).roundToInt()
                )
                // Measured with ellipsis, so text that exceeds the constraints is shortened rather
                // than drawn past them.
                val textWithColor = measurer.measure(
                    text = annotatedString,
                    style = textStyle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = Int.MAX_VALUE,
                    constraints = constraints,
                    layoutDirection = layoutDirection,
                    density = this
                )
                withTransform({
                    translate(textOffset.x, textOffset.y)

                    // Clips to the measured box only when the text overflows and overflow is not
                    // Visible; with Ellipsis set above, any visual overflow clips.
                    val isOverflowHidden =
                        textWithColor.hasVisualOverflow &&
                            textWithColor.layoutInput.overflow != TextOverflow.Visible

                    if (isOverflowHidden) {
                        clipRect(
                            0f,
                            0f,
                            textWithColor.size.width.toFloat(),
                            textWithColor.size.height.toFloat()
                        )
                    }
                }) {
                    // Paints straight onto the canvas with SrcOver, inside the translated and
                    // possibly clipped transform.
                    textWithColor.multiParagraph.paint(
                        canvas = drawContext.canvas,
                        blendMode = BlendMode.SrcOver
                    )
                }
            }
        }
    }
}
