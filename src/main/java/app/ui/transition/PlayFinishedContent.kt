/*
 * Builds the content lambda that runs inside an AnimatedVisibilityScope. The frame content is
 * rendered cropped to fill the space, with optional padding, and then a frame icon is drawn
 * stretched over the full size. Each element is passed to Iililli1lI with its own remembered
 * shared content state and the visibility scope.
 */
package app.ui.transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import content.ContentFactory
import image.Render
import app.resources.DimenIds
import app.resources.DrawableIds
import app.library.widget.IconImage

fun PlayFinishedContent(
    showPadding: Boolean,
    transitionScope: SharedTransitionScope,
    sharedKey: String,
    frame: ContentFactory,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val scope = this
    val padValue = if (showPadding) {
        dimensionResource(DimenIds.play_finished_image_frame_padding)
    } else 0.dp
    frame.Render(
        modifier = with(transitionScope) {
            Modifier
                .padding(padValue)
                .fillMaxSize()
                .Iililli1lI(
                    rememberSharedContentState(key = sharedKey),
                    scope,
                )
        },
        contentScale = ContentScale.Crop,
    )

    with(transitionScope) {
        IconImage(
            iconRes = DrawableIds.play_finished_frame,
            modifier = Modifier
                .fillMaxSize()
                .Iililli1lI(
                    rememberSharedContentState(key = "${sharedKey}image"),
                    scope,
                ),
            contentScale = ContentScale.FillBounds,
        )
    }
}
