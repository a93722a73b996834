/*
 * Lays out the home header in a full-width Box, with a title on the left and a settings icon on
 * the right. The Box sits below the status-bar inset and inside the default horizontal margin.
 * Both children override the Box's TopStart alignment with CenterStart and CenterEnd, so they stay
 * vertically centred on each other whichever one is taller. Only the icon responds to input: a
 * click there goes through clickableIfEnabled.
 */
package ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.navigation.clickableIfEnabled
import app.compose.navigation.fixStatusBarPadding
import app.resources.AppResources
import app.startup.ProviderSwitch
import app.theme.AppColors

@Composable
fun TopBar() {
    Box(
        modifier = Modifier
            .fixStatusBarPadding()
            .padding(
                start = dimensionResource(AppResources.DimenIds.default_horizontal_margin),
                end = dimensionResource(AppResources.DimenIds.default_horizontal_margin),
                top = dimensionResource(AppResources.DimenIds.daily_title_padding_vertical)
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The title size is read as a dp dimension and converted to sp, so the text tracks that
        // dimension resource.
        Text(
            text = stringResource(AppResources.StringIds.my_title),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.ColorTokens.titleText,
            fontSize = app.handlers.TextUnitConverter.dpToSp(
                dimensionResource(AppResources.DimenIds.home_title_text_size)
            )
        )
        // On click, the icon constructs ProviderSwitch with the argument 6 and invokes the result
        // straight away. Nothing from that call is kept.
        app.library.widget.IconPlacer.placeIcon(
            AppResources.DrawableIds.icon_setting,
            Modifier
                .align(Alignment.CenterEnd)
                .size(dimensionResource(AppResources.DimenIds.button_icon_size))
                .clickableIfEnabled { ProviderSwitch(6)() }
        )
    }
}
