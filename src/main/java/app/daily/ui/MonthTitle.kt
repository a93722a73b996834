/*
 * Shows the month name for a daily entry: dailyDetail.month is used as a zero-based index into the
 * months string array, and the result is drawn start-aligned in a padded full-width row.
 */
package app.daily.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.div.handlers.TextUnitConverter
import app.resources.R
import app.theme.AppColors
import com.renleria.puzzle.data.model.DailyDetail

@Composable
fun MonthName(dailyDetail: DailyDetail) {
    val configuration = LocalConfiguration.current
    // With a twelve-entry array, month 0 picks the first name and month 11 the last; the array
    // order alone decides which name each index gets.
    val monthsArray = LocalContext.current.resources.getStringArray(R.array.months)
    
    // fillMaxWidth comes before padding, so the row spans the full width and the text is inset by
    // the horizontal padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.daily_item_month_horizontal_padding),
                vertical = dimensionResource(id = R.dimen.daily_item_month_vertical_padding)
            )
    ) {
        // Out-of-range month indices show an empty label
        val monthText = if (dailyDetail.month in monthsArray.indices) monthsArray[dailyDetail.month] else ""
        
        // An empty monthText still leaves the padded row in the layout.
        Text(
            text = monthText,
            modifier = Modifier
                .align(Alignment.CenterStart),
            style = TextStyle(
                color = AppColors.ColorTokens.textSecondary,
                fontSize = TextUnitConverter.AppContextHolder.toSp(dimensionResource(id = R.dimen.daily_item_month_text_size)),
                fontWeight = FontWeight.Normal,
                fontFamily = AppColors.AppTypography.monthFont
            )
        )
    }
}
