package app.library.widget

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.resources.DimenIds
import app.guide.GuideController
import app.resources.DrawableIds
import com.renleria.puzzle.data.model.JigsawDetail

object IconImage {
    /** A picture's thumbnail; the placeholder shows until an image loader draws the thumbnail. */
    @Composable
    operator fun invoke(modifier: Modifier, detail: JigsawDetail, defdFade: Boolean, visibleRect: Rect) =
        Image(painterResource(DrawableIds.place_holder_item), detail.uuid, modifier, contentScale = ContentScale.Crop)

    /** A drawable icon (Fit unless contentScale is given). */
    @Composable
    operator fun invoke(res: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        Image(painterResource(res), null, modifier, contentScale = contentScale)

    @JvmStatic
    fun render(res: Int, modifier: Modifier, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) =
        Image(painterResource(res), null, modifier, contentScale = contentScale ?: ContentScale.Fit)
}

/** The top background picture that screens draw beneath their content. */
@Composable
fun ScreenBackground() = Image(painterResource(DrawableIds.main_top_bg), null, Modifier.fillMaxWidth().height(dimensionResource(DimenIds.main_top_bg_height)), contentScale = ContentScale.Crop)

@Composable
fun ResourceImage(id: Int, modifier: Modifier, contentScale: ContentScale) = Image(painterResource(id), null, modifier, contentScale = contentScale)

/** The progress badge: "n%", or the finished icon from 100. */
@Composable
fun ProgressIndicator(modifier: Modifier, roundBottomEnd: Boolean, progress: () -> Number) =
    showProgressLayout(0, currentComposer, modifier, progress, roundBottomEnd)

/** Tells the guide where its target picture lies once that picture is laid out. */
class GuidePositionCallback(kind: Int, private val guide: GuideController?, private val isTarget: Boolean) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (!isTarget || guide == null) return
        val position = coordinates.positionInRoot()
        guide.setTarget(position.x, position.y, coordinates.size.width.toFloat(), coordinates.size.height.toFloat())
    }
}
