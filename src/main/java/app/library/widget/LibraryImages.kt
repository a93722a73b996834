package app.library.widget

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffsetKt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.analytics2.DetailCache
import app.image.newImageRequestBuilder
import coil3.compose.AsyncImage
import coil3.request.crossfade
import app.resources.DimenIds
import app.guide.GuideController
import app.resources.DrawableIds
import com.renleria.puzzle.data.model.JigsawDetail

object IconImage {
    /**
     * A picture's thumbnail; the placeholder shows until the image loader draws the thumbnail over
     * it, fading in when defdFade is set. It tells DetailCache when it comes into visibleRect or
     * leaves it; drawn at once, it counts as loaded.
     */
    @Composable
    operator fun invoke(modifier: Modifier, detail: JigsawDetail, defdFade: Boolean, visibleRect: Rect) {
        val onPositioned = remember(detail) { DetailVisibilityCallback(mutableStateOf(false), visibleRect, mutableStateOf(false), detail, mutableStateOf(true)) }
        val context = LocalContext.current
        val request = remember(detail.uuid) { newImageRequestBuilder(context).data(detail.bean.thumbUrl).crossfade(defdFade).build() }
        Box(modifier.onGloballyPositioned(onPositioned)) {
            Image(painterResource(DrawableIds.place_holder_item), detail.uuid, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            AsyncImage(request, detail.uuid, Modifier.fillMaxSize(), ContentScale.Crop)
        }
    }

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

/** A picture's visibility (branch 0 of DetailVisibilityLambda): the picture's impression and its category's load time. */
class DetailVisibilityCallback(
    private val visibleState: MutableState<Boolean>,
    private val rect: Rect,
    private val trackedState: MutableState<Boolean>,
    private val payload: JigsawDetail,
    private val loadedState: MutableState<*>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(offset: LayoutCoordinates) {
        try {
            val wasInValidRange = visibleState.value
            val offsetInt = IntOffsetKt.round(offset.II1LlI1i(0L))
            val boundsSize = offset.i1lLLiILI()
            // The size packs width into the upper 32 bits and height into the lower 32, so
            // 0x0000006400000096 gives width 100 and height 150. The offset packs left and top the
            // same way.
            val width = (boundsSize shr 32).toInt()
            val height = (4294967295L and boundsSize).toInt()
            // Counts as visible when the upper or the lower three quarters lie inside the bounds
            val isInValidRange = if (width <= 0 || height <= 0) {
                false
            } else {
                val left = (offsetInt shr 32).toInt()
                val top = (4294967295L and offsetInt).toInt()
                val right = left + width
                val bottom = top + height
                // With top 0 and height 200, the two checks cover rows 0..150 and 50..200, so either
                // outer quarter may be clipped.
                val portionHeight = height * 3 / 4
                rect.contains(left, top, right, top + portionHeight) ||
                        rect.contains(left, top + height / 4, right, bottom)
            }
            visibleState.value = isInValidRange

            // Only a change in visibility goes further; repeated calls with the same result do
            // nothing.
            if (wasInValidRange == visibleState.value) {
                return
            }

            val isTracked = trackedState.value
            val detail = payload
            // trackLibraryDetail runs at most once per instance, on the first visibility change.
            if (!isTracked) {
                trackedState.value = true
                DetailCache.trackLibraryDetail(detail)
            }

            when {
                !visibleState.value -> DetailCache.cancelPendingLoad(detail)
                loadedState.value as Boolean -> {
                    DetailCache.scheduleLoad(detail)
                    DetailCache.onLibraryDetailUnloaded(detail)
                }
            }
        } catch (exception: Exception) {
            // Failures while tracking visibility are ignored
        }
    }
}
