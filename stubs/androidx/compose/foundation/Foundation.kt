// Stand-in for Jetpack Compose foundation: background, click, image and scroll modifiers; nothing is drawn.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role

interface Indication
interface IndicationNodeFactory : Indication

@RequiresOptIn annotation class ExperimentalFoundationApi

/**
 * The background is never painted, unlike Compose, which adds a drawing element to the modifier
 * chain.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape) = this

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier
}

/** The click actions of the clickables that the latest composition pass composed, in order: what Compose's semantics tree offers a test's performClick. */
val composedClicks = ArrayList<() -> Unit>()

/**
 * Unlike Compose, enabled, the label and role are ignored and no click handling joins the chain;
 * onClick is only appended to composedClicks, so a disabled clickable still shows up there.
 */
fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit) = also { composedClicks += onClick }
fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit) =
    clickable(enabled, onClickLabel, role, onClick)

@Composable fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f) {}
@Composable fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f) {}
@Composable fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f) {}

object ImageKt {
    @JvmStatic fun Image(bitmap: Any?, modifier: Modifier, composer: Composer, changed: Int) {}
}

/**
 * onDraw is never run here, while Compose calls it each time the canvas draws.
 */
@Composable fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {}

class ScrollState(val value: Int)
@Composable fun rememberScrollState(initial: Int = 0) = ScrollState(initial)
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true) = this
