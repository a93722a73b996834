/*
 * Draws a full-width, rounded, shadowed button with a coin icon and the coin price on one row and
 * an unlock label beneath them. Taps go through appClickable on the whole column, but onClick runs
 * only while enabled is true. Nothing else here depends on enabled, so a disabled button lays out
 * and looks the same. Text sizes come from dimension resources converted from dp to sp.
 */
package app.jigsaw.ui

import app.div.handlers.TextUnitConverter
import app.library.widget.IconPlacer
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme.AppTypography
import app.theme.AppColors.ColorTokens
import app.compose.navigation.appClickable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
fun UnlockButton(modifier: Modifier, enabled: Boolean, coins: Int, onClick: () -> Unit) {
    // The order of modifiers sets the shape. The first padding acts as an outer margin that lies
    // outside the click area. The shadow and background share one rounded shape. The last padding
    // adds vertical space inside the coloured background.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(
                horizontal = dimensionResource(id = DimenIds.collection_detail_unlock_button_margin_horizontal),
                vertical = dimensionResource(id = DimenIds.collection_detail_unlock_button_margin_bottom)
            )
            .appClickable { if (enabled) onClick() }
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = dimensionResource(id = DimenIds.elevation_value),
                shape = RoundedCornerShape(dimensionResource(id = DimenIds.default_button_round))
            )
            .background(
                color = ColorTokens.ButtonBackground,
                shape = RoundedCornerShape(dimensionResource(id = DimenIds.default_button_round))
            )
            .padding(vertical = dimensionResource(id = DimenIds.collection_detail_unlock_button_padding_vertical))
    ) {
        // The column aligns this row and the label to the start rather than centring them. For
        // example, coins = 120 draws the icon followed by the text 120.
        Row(modifier = Modifier.wrapContentSize()) {
            // The end padding sits outside the fixed icon size, so it spaces the icon from the
            // price without shrinking it.
            IconPlacer.place(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(
                            id = DimenIds.collection_detail_unlock_button_text_padding_left
                        )
                    )
                    .size(dimensionResource(id = DimenIds.collection_detail_unlock_button_icon_size))
                    .onGloballyPositioned { },
                res = DrawableIds.icon_coins_big,
                contentScale = ContentScale.Fit
            )

            Text(
                text = coins.toString(),
                color = ColorTokens.ButtonContent,
                fontSize = TextUnitConverter.dpToSp(dimensionResource(id = DimenIds.collection_detail_unlock_button_coins_text_size)),
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.NumberFontFamily
            )
        }

        // As the second child of the column, this label is placed under the price row. Its text
        // comes from a string resource.
        Text(
            text = stringResource(id = StringIds.collection_unlock),
            modifier = Modifier.wrapContentSize(),
            color = ColorTokens.ButtonContent,
            fontSize = TextUnitConverter.dpToSp(dimensionResource(id = DimenIds.collection_detail_unlock_button_text_size)),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.LabelFontFamily
        )
    }
}
