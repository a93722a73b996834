/*
 * Draws a full-size rounded panel in the theme's viewer background colour, showing the puzzle's
 * thumbnail cropped to fill it, with a small close tab pinned to the top-right corner. The class
 * holds the theme, the puzzle detail and a shared boolean state. It never reads that state while
 * drawing; it only passes the state to the lambda that runs when the tab is tapped.
 */
package app.jigsaw.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.data.model.JigsawDetail
import coil3.compose.AsyncImage
import contentlambda.ScopedContent
import app.image.newImageRequestBuilder
import app.compose.navigation.clickableNoIndication
import app.resources.DimenIds as DimenValue
import SYTEDOR.SplashStyle
import app.library.widget.IconImage

class PuzzleViewerContent(
    @JvmField val theme: SplashStyle,
    @JvmField val detail: JigsawDetail,
    @JvmField val visibleState: MutableState<Boolean>,
) : ScopedContent {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        Box(
            modifier = Modifier.fillMaxSize().background(
                color = theme.palette.viewerBackground,
                shape = RoundedCornerShape(dimensionResource(DimenValue.play_viewer_round))
            )
        ) {
            val context = LocalContext.current
            val uuid = detail.uuid
            // The image is inset by the padding, then clipped to its own corner radius, then
            // sized; ContentScale.Crop fills that area and cuts off any overflow rather than
            // leaving empty bands.
            AsyncImage(contentDescription = null,
                model = remember(uuid) {
                    val builder = newImageRequestBuilder(context)
                    builder.data(detail.bean.thumbUrl)
                    builder.build()
                },
                modifier = Modifier.padding(dimensionResource(DimenValue.play_viewer_image_padding)).clip(shape = RoundedCornerShape(dimensionResource(DimenValue.play_viewer_image_round))).fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Remembered per visibleState object, so the click handler calls the same lambda
            // instance across recompositions.
            val loader = remember(visibleState) { StateActionLambda(visibleState as MutableState<Any?>, 2) }
            // The tab sits at TopEnd and rounds only its topEnd and bottomStart corners, using the
            // panel's own radius, so its outer corner lines up with the panel's corner.
            Box(
                modifier = Modifier.clickableNoIndication(onClick = { loader() }).align(Alignment.TopEnd).size(dimensionResource(DimenValue.play_viewer_close_size)).background(
                    color = theme.palette.viewerBackground,
                    shape = RoundedCornerShape(
                        topEnd = dimensionResource(DimenValue.play_viewer_round),
                        bottomStart = dimensionResource(DimenValue.play_viewer_round)
                    )
                )
            ) {
                IconImage(theme.splashIcons.viewerClose, modifier = Modifier.align(Alignment.Center).size(dimensionResource(DimenValue.play_viewer_close_icon_size)))
            }
        }
    }
}
