/*
 * Draws one square library tile: a white, shadowed, rounded card holding the entry's icon, an
 * optional "new" corner badge and a progress bar. Clicks return the same LibraryDetail to the
 * caller. The card's on-screen position goes to a GuidePositionCallback built from guideController
 * and isGuideTarget. visibleRect is only passed through to IconImage.
 */
package app.library.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import app.compose.navigation.throttledClickableDelay
import app.guide.GuideController
import app.library.widget.GuidePositionCallback
import app.library.widget.IconImage
import app.library.widget.ProgressIndicator
import app.library.widget.ResourceImage
import app.resources.AppResources
import com.renleria.puzzle.data.model.LibraryDetail

@Composable
fun LibraryItemContent(
    modifier: Modifier,
    libraryDetail: LibraryDetail,
    isGuideTarget: Boolean,
    guideController: GuideController?,
    visibleRect: Rect,
    onClickItem: (LibraryDetail)-> Unit
){
    // The padding comes first in the chain, so this margin sits outside the click area, the shadow
    // and the white background.
    val marginSize = dimensionResource(AppResources.DimenIds.library_item_margin)
    // fillMaxWidth followed by aspectRatio(1f) makes the height equal the width. For example, a
    // 120dp-wide slot gives a 120dp-tall square, minus the margin on each side. The shadow comes
    // before the background, so it is drawn behind the white fill with the same rounded shape.
    Box(
        modifier = modifier
            .padding(marginSize)
            .throttledClickableDelay {
                onClickItem(libraryDetail)
            }
            .fillMaxWidth()
            .aspectRatio(1f)
            .shadow(
                elevation = dimensionResource(AppResources.DimenIds.elevation_value),
                shape = RoundedCornerShape(dimensionResource(AppResources.DimenIds.library_item_round))
            )
            .onGloballyPositioned(
                remember(isGuideTarget, guideController) {
                    // Remembered on isGuideTarget and guideController so recompositions reuse the
                    // callback. It sits after the padding, so the reported bounds are the card's
                    // and exclude the margin.
                    GuidePositionCallback(1, guideController, isGuideTarget)
                }
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(AppResources.DimenIds.library_item_round))
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The icon fills the card and is clipped to its own image radius. As the first Box child
        // it is drawn underneath the badge and the progress bar.
        IconImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(AppResources.DimenIds.library_item_image_round))),
            libraryDetail,
            defdFade = true,
            visibleRect = visibleRect,
        )

        // A null cornerMarker draws no badge.
        libraryDetail.bean.cornerMarker?.also {
            // Only marker value 0 shows the "new" badge. Any other value draws nothing here.
            if (it == 0){
                // Only the top-start corner is rounded, with the card's radius, so the badge
                // follows the card's rounded corner.
                ResourceImage(
                    id = AppResources.DrawableIds.corner_type_new, // 图片资源
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .width(dimensionResource(AppResources.DimenIds.library_item_corner_new_width))
                        .height(dimensionResource(AppResources.DimenIds.library_item_corner_new_height))
                        .clip(
                            RoundedCornerShape(
                                topStart = dimensionResource(AppResources.DimenIds.library_item_round),
                            )
                        ),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }

        val progress = libraryDetail.attr.progress
        // A progress of zero or below hides the indicator entirely.
        if (progress > 0){
            ProgressIndicator(
                Modifier
                    .align(Alignment.BottomCenter),
                true
            ) {
                // The lambda returns the progress read during this composition.
                progress
            }
        }
    }
}
