// Stand-in for Jetpack Compose ui.draw: clip, shadow and draw modifiers; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Returns the receiver unchanged, where Compose appends a clipping element.
 */
fun Modifier.clip(shape: Shape) = this
fun Modifier.clipToBounds() = this
fun Modifier.shadow(elevation: Dp, shape: Shape = androidx.compose.ui.graphics.RectangleShape, clip: Boolean = false, ambientColor: Color = Color.Black, spotColor: Color = Color.Black) = this
fun Modifier.blur(radius: Dp) = this
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit) = this
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit) = this
