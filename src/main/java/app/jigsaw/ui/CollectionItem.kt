/*
 * Draws one square tile of a collection grid: the item's image with a shadow and rounded corners,
 * an optional free badge in the top-left corner and an optional progress bar along the bottom. A
 * tap anywhere on the tile calls onClickItem with this tile's own detail. visibleRect is passed
 * straight through to the image.
 */
package app.jigsaw.ui

import app.library.widget.IconImage as CommonImage
import image.IconPlacer
import app.library.widget.ProgressIndicator
import app.resources.DimenIds
import app.resources.DrawableIds
import app.compose.navigation.appClickable

import android.graphics.Rect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import com.renleria.puzzle.data.model.CollectionDetail

@Composable
fun CollectionItem(
    modifier: Modifier,
    detail: CollectionDetail,
    visibleRect: Rect,
    onClickItem: (CollectionDetail) -> Unit
) {
    // The click handler comes before the padding, so the padded margin also reacts to taps. The
    // width comes from the parent, and aspectRatio(1f) then makes the height equal to it: a 160dp
    // wide tile is 160dp tall.
    Box(
        modifier = modifier
            .appClickable { onClickItem(detail) }
            .padding(dimensionResource(id = DimenIds.collection_detail_item_padding))
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Item image
        CommonImage(
            modifier = Modifier.fillMaxSize().shadow(
                dimensionResource(id = DimenIds.elevation_value),
                RoundedCornerShape(dimensionResource(id = DimenIds.collection_detail_item_image_round))
            ).clip(
                RoundedCornerShape(dimensionResource(id = DimenIds.collection_detail_item_image_round))
            ),
            detail = detail,
            defdFade = true,
            visibleRect = visibleRect
        )
        if (detail.isFree()) { // 判断是否是FREE状态
            // The badge is clipped only on its top-start corner, using the same radius as the
            // image, so it follows the image's rounded corner while its other corners stay square.
            // It is drawn after the image, so it sits on top of it.
            IconPlacer(
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .width(dimensionResource(id = DimenIds.collection_detail_item_corner_free_width))
                    .height(dimensionResource(id = DimenIds.collection_detail_item_corner_free_height))
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(id = DimenIds.collection_detail_item_image_round)
                        )
                    ),
                res = DrawableIds.corner_type_free
            )
        }
        // The value is read once and captured by the lambda below. A progress of zero or less
        // draws no bar at all.
        val progress = detail.attr.progress
        if (progress > 0) { // 判断是否有拼图进度
            // The bar is drawn last, so it overlaps the bottom of the image. Progress is handed
            // over as a lambda that returns the captured value, and only the bottom-end corner is
            // asked to be rounded.
            ProgressIndicator(
                modifier = Modifier.align(Alignment.BottomCenter),
                progress = { progress },
                roundBottomEnd = true
            )
        }
    }
}
