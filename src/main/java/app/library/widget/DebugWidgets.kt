/*
 * Small Compose widgets for debug pages: a two-state switch built from given colors and sizes, and
 * a title bar with a back icon.
 */
package app.library.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.resources.DrawableIds

/** A track with its thumb at the end for checked, at the start otherwise; its row toggles it. */
@Composable
fun CustomSwitch(checked: Boolean, modifier: Modifier, width: Dp, height: Dp, checkedThumbColor: Color, uncheckedThumbColor: Color, checkedTrackColor: Color, uncheckedTrackColor: Color, thumbPadding: Dp) =
    Box(modifier.size(width, height).background(if (checked) checkedTrackColor else uncheckedTrackColor, RoundedCornerShape(height / 2f)), if (checked) Alignment.CenterEnd else Alignment.CenterStart) {
        // The thumb is the track height less its padding on each side, so height 24dp with padding
        // 2dp gives a 20dp circle; the track's height/2 corners make it a pill.
        Box(Modifier.padding(thumbPadding).size(height - thumbPadding * 2f).background(if (checked) checkedThumbColor else uncheckedThumbColor, CircleShape))
    }

/** A debug page's title bar: a back icon and the title. */
object DebugSectionHeader {
    /**
     * Shows a back icon followed by the title text, vertically centred; the icon calls onBack when
     * clicked.
     */
    @Composable
    operator fun invoke(title: String, onBack: () -> Unit) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconImage(DrawableIds.icon_back_circle, Modifier.clickable(onClick = onBack))
        Text(title)
    }

    /**
     * A static entry point that ignores composer and changed and composes the header through
     * invoke.
     */
    @JvmStatic
    fun Content(title: String, onBack: Function0<Unit>, composer: Composer, changed: Int) = invoke(title, onBack)
}
