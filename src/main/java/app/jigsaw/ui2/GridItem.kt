/*
 * Draws one selectable theme cell; a theme counts as selected when its splashInfo id equals the
 * current palette's.
 */
package app.jigsaw.ui2

import SYTEDOR.SplashStyle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.compose.navigation.clickableIfEnabled
import app.library.widget.IconImage
import app.resources.DimenIds

/** A cell of the theme picker: the theme's picture, ringed and checked when it is [palette]; a click passes the theme to onItemClick. */
@Suppress("UNCHECKED_CAST")
@Composable
fun GridItem(items: List<*>, onItemClick: Function1<*, *>, palette: SplashStyle, index: Int) {
    // Assumes the list holds SplashStyle values; an index past its end throws.
    val theme = items[index] as SplashStyle
    val info = theme.splashInfo
    // Compares ids, so an equal theme held in a different object still shows as checked.
    val checked = info.id == palette.splashInfo.id
    // onItemClick is cast to take a SplashStyle and gets the clicked theme through
    // clickableIfEnabled.
    Box(Modifier.padding(dimensionResource(DimenIds.play_theme_item_padding)).size(dimensionResource(DimenIds.play_theme_item_size))
        .clickableIfEnabled { (onItemClick as (SplashStyle) -> Any?)(theme) }, contentAlignment = Alignment.Center) {
        // Unchecked themes get a plain Modifier, so only the selected picture is circled, in that
        // theme's own checkBorderColor.
        val ring = if (checked) Modifier.border(dimensionResource(DimenIds.play_theme_item_border_width), Color(info.checkBorderColor), CircleShape) else Modifier
        IconImage(info.icon, ring.size(dimensionResource(DimenIds.play_theme_item_image_size)))
        // The check badge sits in the cell's bottom-end corner, over the picture.
        if (checked) IconImage(info.checkIcon, Modifier.align(Alignment.BottomEnd).size(dimensionResource(DimenIds.play_theme_item_checked_size)))
    }
}
