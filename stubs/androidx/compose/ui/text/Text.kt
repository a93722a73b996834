// Stand-in for Jetpack Compose ui.text: text style values only; nothing is measured or drawn.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

/**
 * There is no equals override, so two styles with the same values are unequal here; Compose's
 * TextStyle compares by value.
 */
class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textAlign: TextAlign = TextAlign.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    /** Compiled-form constructor: packed color and sizes, then a mask of defaulted arguments. */
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) :
        this(Color(color), TextUnit(fontSize), fontWeight, fontFamily, TextUnit(letterSpacing), TextAlign(textAlign), TextUnit(lineHeight))
    companion object { @JvmField val Default = TextStyle() }
}

class AnnotatedString(val text: String, val spanStyles: List<Any> = emptyList(), val paragraphStyles: List<Any> = emptyList())

class TextLayoutInput(val text: AnnotatedString, val style: TextStyle, val overflow: TextOverflow, val constraints: Constraints)

/** No text is laid out here: the result has no size and nothing overflows. */
class TextLayoutResult(val layoutInput: TextLayoutInput) {
    val size = IntSize(0, 0)
    val hasVisualOverflow get() = false
    val multiParagraph = MultiParagraph()
}

/**
 * The body is empty, so nothing is drawn, unlike Compose, which paints the laid-out text onto the
 * canvas.
 */
class MultiParagraph { fun paint(canvas: Canvas, blendMode: BlendMode = BlendMode.SrcOver) {} }

class TextMeasurer {
    fun measure(text: AnnotatedString, style: TextStyle = TextStyle.Default, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
        constraints: Constraints = Constraints(0L), layoutDirection: LayoutDirection = LayoutDirection.Ltr, density: Density? = null) =
        TextLayoutResult(TextLayoutInput(text, style, overflow, constraints))
}
