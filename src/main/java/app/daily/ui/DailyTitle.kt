/*
 * Draws the daily tab's section heading as one line of text, start-aligned and vertically centred
 * inside a full-width box whose margins come from dimension resources.
 */
package app.daily.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.div.handlers.TextUnitConverter
import app.resources.R
import app.theme.AppColors

@Composable
fun TitleBar() {
    // Padding is applied before fillMaxWidth, so the margins sit outside the filled area and the
    // text gets the width left between them.
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.default_horizontal_margin),
                vertical = dimensionResource(id = R.dimen.daily_title_padding_vertical)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Text size is read as a dimension and turned into a text unit via TextUnitConverter.
        Text(
            text = stringResource(id = R.string.home_tab_daily),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.ColorTokens.textSecondary,
            fontSize = TextUnitConverter.AppContextHolder.toSp(dimensionResource(id = R.dimen.home_title_text_size))
        )
    }
}
