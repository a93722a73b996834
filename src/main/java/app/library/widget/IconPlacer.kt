/*
 * Draws drawable resources with no content description, so accessibility services treat them as
 * decorative.
 */
package app.library.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** Drawable resources drawn in given bounds. */
object IconPlacer {
    @Composable
    fun place(res: Int, modifier: Modifier, contentScale: ContentScale) = Image(painterResource(res), null, modifier, contentScale = contentScale)

    /**
     * Works like place with ContentScale.Fit, which keeps the icon's aspect ratio inside the
     * bounds.
     */
    @Composable
    fun placeIcon(res: Int, modifier: Modifier) = place(res, modifier, ContentScale.Fit)
}

/** A button's icon. */
@Composable
fun ButtonIcon(res: Int, modifier: Modifier) = IconPlacer.placeIcon(res, modifier)

/** Where a dialog's window sits. */
enum class LayoutDirection2 { CENTER, BOTTOM }
