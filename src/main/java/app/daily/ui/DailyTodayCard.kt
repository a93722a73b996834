/*
 * Draws one tappable card for a DailyDetail. The left column shows the month name above a calendar
 * image, with the two-digit day drawn on that image. The right side shows a square picture with an
 * optional progress bar. The caller supplies the detail, a visible rect that goes unchanged to
 * IconImage, and a callback that receives this same detail on tap. All sizes come from dimension
 * resources, so the layout is tuned there rather than here.
 */
package app.daily.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IiiiiI1li
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.library.widget.IconImage
import app.library.widget.ResourceImage
import app.library.widget.ProgressIndicator
import app.compose.navigation.throttledClickable
import app.resources.ArrayIds
import app.resources.DimenIds
import app.resources.DrawableIds
import app.theme.AppColors.ColorTokens
import app.theme.FontTokens
import app.util.toSp
import com.renleria.puzzle.data.model.DailyDetail

@Composable
fun DailyTodayCard(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    onClickItem: (DailyDetail) -> Unit
) {
    // Order matters here. The outer padding is applied before the click handler, height, shadow
    // and background, so the padded margin is neither tappable nor shaded. Shadow and background
    // use the same rounded shape so the shade follows the card's corners.
    val modifier = Modifier
        .padding(top = dimensionResource(id = DimenIds.daily_today_padding_top), bottom = dimensionResource(id = DimenIds.daily_today_padding_bottom))
        .padding(horizontal = dimensionResource(id = DimenIds.daily_today_content_padding_horizontal))
        .throttledClickable {
            onClickItem(dailyDetail)
        }
        .fillMaxWidth()
        .height(dimensionResource(id = DimenIds.daily_today_height))
        .shadow(elevation = dimensionResource(id = DimenIds.elevation_value), shape = RoundedCornerShape(dimensionResource(id = DimenIds.daily_today_round)))
        .background(ColorTokens.cardBackground, RoundedCornerShape(dimensionResource(id = DimenIds.daily_today_round)))

    Row(modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of its weight, this column is measured after the image box and gets whatever
        // width the square image leaves over.
        Column (
            modifier = Modifier
                .width(0.dp)
                .IiiiiI1li()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The month value is used directly as an index into the months array. A value outside
            // the array's bounds yields an empty label instead of throwing.
            Text(
                text = stringArrayResource(id = ArrayIds.months).getOrElse(dailyDetail.month) { "" },
                modifier = Modifier.Iililli1lI(),
                style = TextStyle(
                    color = Color(0xFF562725),
                    fontSize = dimensionResource(id = DimenIds.daily_today_month_text_size).toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontTokens.labelFontFamily
                )
            )
            // The calendar image and the day text share this fixed-size box. The image is declared
            // first, so the centred day is drawn over it.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = DimenIds.daily_today_month_padding_top))
                    .width(dimensionResource(id = DimenIds.daily_today_month_width))
                    .height(dimensionResource(id = DimenIds.daily_today_month_height)),
                contentAlignment = Alignment.TopStart
            ) {
                ResourceImage(DrawableIds.daily_today_calender, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                // For example, day 7 renders as 07 and day 23 as 23. Formatting uses the device's
                // default locale.
                Text(
                    text = String.format(java.util.Locale.getDefault(), "%02d", dailyDetail.day), // Rendering with leading zero
                    modifier = Modifier.align(Alignment.Center).Iililli1lI(),
                    style = TextStyle(
                        color = Color(0xFFFFFC6B),
                        fontSize = dimensionResource(id = DimenIds.daily_today_day_text_size).toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontTokens.numberFontFamily
                    )
                )
            }
        }

        // The same padding is applied on all four sides of the image box.
        val imagePadding = dimensionResource(id = DimenIds.daily_today_image_padding)
        val imageRound = dimensionResource(id = DimenIds.daily_today_image_round)
        // Padding comes before fillMaxHeight and aspectRatio(1f), so the square's side is the card
        // height minus twice the padding. With a 100dp card and 8dp padding, the image is 84dp
        // square.
        Box (
            modifier = Modifier
                .padding(horizontal = imagePadding, vertical = imagePadding)
                .fillMaxHeight()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The picture is clipped with its own corner radius, separate from the card's.
            IconImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(imageRound)),
                detail = dailyDetail,
                defdFade = true,
                visibleRect = visibleRect
            )
            val progress = dailyDetail.attr.progress
            // Only a positive progress shows the indicator at the bottom centre of the image; zero
            // or negative leaves the picture bare. The value is read once here and handed over
            // through the lambda.
            if(progress > 0) {
                ProgressIndicator(Modifier.align(Alignment.BottomCenter), false) { progress }
            }
        }
    }
}
