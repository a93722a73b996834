/*
 * Draws a day-of-month badge: a box of fixed width and height from dimension resources, filled
 * with a cropped calendar icon, with the day number drawn bold and centred on top.
 */
package app.daily.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.div.handlers.TextUnitConverter
import app.library.widget.ResourceImage
import app.resources.R
import app.theme.AppColors
import java.util.Locale

@Composable
fun DayNumber(
    modifier: Modifier,
    dayOfMonth: Int
) {
    // The caller's modifier is applied first, then the resource width and height, so the badge
    // keeps its set size.
    Box(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.daily_item_calender_width))
            .height(dimensionResource(id = R.dimen.daily_item_calender_height))
    ) {
        // Declared before the text, so it draws underneath; Crop fills the whole box and may trim
        // the icon's edges.
        ResourceImage(
            id = R.drawable.icon_calender,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Zero-padded to at least two digits with the default locale: 7 shows as 07, 23 as 23.
        Text(
            text = String.format(Locale.getDefault(), "%02d", dayOfMonth),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            style = TextStyle(
                color = Color(0xFFFFFC6B),
                fontSize = TextUnitConverter.AppContextHolder.toSp(dimensionResource(id = R.dimen.daily_item_calender_text_size)),
                fontWeight = FontWeight.Bold,
                fontFamily = AppColors.AppTypography.dayNumberFont
            )
        )
    }
}
