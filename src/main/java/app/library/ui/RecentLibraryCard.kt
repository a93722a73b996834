/*
 * Draws a recently opened jigsaw as a clickable rounded card. The card holds a square, cropped
 * thumbnail on the left and, on the right, an in-progress label and the progress percentage over a
 * start icon. Sizes, colours and fonts come from the resource and theme tables, and a click hands
 * the jigsaw back to the caller.
 */
package app.library.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.compose.AsyncImage
import app.library.widget.IconImage
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme.AppColors
import app.theme.AppTypography
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * As an extension of AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility
 * content block.
 */
@Composable
fun AnimatedVisibilityScope.RecentLibraryCard(
    jigsaw: JigsawDetail?,
    modifier: Modifier,
    onItemClick: (JigsawDetail) -> Unit
) {
    // A null jigsaw makes the card emit nothing and accept no clicks.
    if (jigsaw ==  null){
        return
    }
    val context: Context = LocalContext.current
    // Keyed on the uuid, the request is built again only for a different jigsaw; a changed
    // thumbUrl under the same uuid keeps the old request.
    val request = remember(jigsaw.uuid) {
        val thumbUrl = jigsaw.bean.thumbUrl
        ImageRequestBuilder(context).data(thumbUrl).build()
    }
    // The bottom spacing is the sum of two dimensions, so changing either resource moves the card.
    val bottomMargin = dimensionResource(DimenIds.library_recent_padding_bottom) + dimensionResource(
        DimenIds.home_bottom_nav_height
    )
    // The padding comes before the fixed width and height, so it lies outside the card and outside
    // its click area. The shadow and background use the same rounded shape, so the shadow outline
    // matches the fill.
    Row(
        modifier = modifier
            .padding(
                end = dimensionResource(DimenIds.library_recent_padding_end),
                bottom = bottomMargin
            )
            .width(dimensionResource(DimenIds.library_recent_width))
            .height(dimensionResource(DimenIds.library_recent_height))
            .clickable { onItemClick.invoke(jigsaw) }
            .fillMaxSize()
            .shadow(
                elevation = dimensionResource(DimenIds.elevation_value),
                shape = RoundedCornerShape(dimensionResource(DimenIds.library_recent_round))
            )
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(dimensionResource(DimenIds.library_recent_round))
            )
    ) {
        // fillMaxHeight with aspectRatio(1f) makes the box square, and the image inside is shrunk
        // by the padding: a 100dp height with 8dp padding gives an 84dp image. The clip rounds the
        // image's corners.
        Box(
            modifier = Modifier
                .padding(all = dimensionResource(DimenIds.library_recent_content_padding))
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(dimensionResource(DimenIds.library_recent_image_round))),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // Crop fills the square and cuts off overflow, and the null description makes
            // accessibility services skip the image.
            AsyncImage(request, null, Modifier.fillMaxSize(), androidx.compose.ui.layout.ContentScale.Crop)
        }
        // Only the vertical and end edges get padding, because the thumbnail box already pads the
        // edge between the two boxes.
        Box(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(DimenIds.library_recent_content_padding)
                )
                .padding(
                    end = dimensionResource(DimenIds.library_recent_content_padding)
                )
                .fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // Both texts are centred in the same box. The progress text's top padding widens its
            // centred bounds, which pushes it down by half that padding: 20dp moves it 10dp lower.
            Text(
                text = stringResource(StringIds.my_in_progress),
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                color = AppColors.textPrimary,
                fontSize = dimensionResource(DimenIds.library_recent_text_in_progress_size).value.sp,
                fontFamily = AppTypography.inProgressFontFamily,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            Text(
                text = "${jigsaw.attr.progress}%",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        top = dimensionResource(DimenIds.library_recent_text_progress_padding_top)
                    )
                    .wrapContentSize(),
                color = AppColors.textPrimary,
                fontSize = dimensionResource(DimenIds.library_recent_text_progress_size).value.sp,
                fontFamily = AppTypography.progressFontFamily,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
            // The icon is vertically centred on the start edge of this box, independent of the
            // centred texts.
            IconImage(
                DrawableIds.library_recent_start,
                Modifier
                    .align(Alignment.CenterStart)
                    .size(dimensionResource(DimenIds.library_recent_start_icon_size))
            )
        }
    }
}
