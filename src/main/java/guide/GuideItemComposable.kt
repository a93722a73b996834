/*
 * Draws the current guide frame. If the state holds an item, the piece bitmap sits in a
 * wrap-content box moved and scaled by GraphicsLayerBlock kind 0. The finger icon is then placed
 * with kind 1, which adds the finger's alpha, scale and offset to the same translation.
 */
package guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.screen.DensityHolder
import widget.IconPlacer

// Composable that draws the guide piece with transformations.
// Renders the piece image in a box and a finger icon next to it,
// each with its own graphics layer transform.
@Composable
fun drawGuideItem(guideItem: MutableState<PlayGuideItem?>) {
    // A null state draws nothing, not even the finger.
    val item = guideItem.value ?: return
    val piece = item.pieceItem

    val boxModifier = Modifier.wrapContentSize().graphicsLayer {
        GraphicsLayerBlock(item, 0)(this)
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        // Each side is sWidth or sHeight divided by the screen scale factor, then taken as dp; for
        // example, 300 with a factor of 2 gives 150.dp.
        Image(
            bitmap = piece.image,
            contentDescription = null,
            modifier = Modifier.size(
                width = (piece.sWidth / DensityHolder.ScreenSize.scaleFactor).dp,
                height = (piece.sHeight / DensityHolder.ScreenSize.scaleFactor).dp
            ),
            contentScale = ContentScale.Fit
        )
    }
    val fingerSize = dimensionResource(AppResources.DimenIds.guide_finger_size)
    val fingerModifier = Modifier
        .size(fingerSize)
        .graphicsLayer {
            // The finger uses the piece's translation plus fingerOffset, so the offset is measured
            // from where the piece is drawn.
            GraphicsLayerBlock(item, 1)(this)
        }
    IconPlacer.place(AppResources.DrawableIds.guide_finger_normal, fingerModifier, ContentScale.Fit)
}
