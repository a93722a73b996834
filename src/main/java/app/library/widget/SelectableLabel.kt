/*
 * Wraps Material's Text so that one flag picks between two text styles. Every other argument,
 * including maxLines and textAlign, is passed to Text unchanged.
 */
package app.library.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object SelectableLabel {
    /** A label in selectedStyle while selected, else in style. */
    @Composable
    fun Label(text: String, modifier: Modifier, selected: Boolean, style: TextStyle, selectedStyle: TextStyle, maxLines: Int, textAlign: TextAlign) =
        Text(text, modifier, style = if (selected) selectedStyle else style, maxLines = maxLines, textAlign = textAlign)
}
