// Stand-in for Jetpack Compose material: theme values and components that draw nothing.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Typography styles: body1 and button. */
class Typography(val body1: TextStyle = TextStyle.Default, val button: TextStyle = TextStyle.Default)

/**
 * A fixed default, unlike Compose, where typography comes from the enclosing theme.
 */
object MaterialTheme { val typography = Typography() }

@Composable fun Text(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = TextStyle.Default,
) {}

@Composable fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {}

/**
 * onClick is dropped here.
 */
@Composable fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) = RowScope.content()
