/*
 * Draws a full-screen placeholder on the app background color, with a back icon at the top start.
 * In the center it shows either a retry button or a loading indicator. showRetry picks the center
 * element, and only the retry button uses onRetry.
 */
package app.ui.transition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.compose.navigation.clickableIfEnabled
import app.compose.navigation.fixStatusBarPadding
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import theme.AppColors
import app.library.widget.IconImage
import app.library.widget.LoadingIndicator
import app.library.widget.RetryButton

@Composable
fun showBackButton(
    showRetry: Boolean,
    onRetry: (() -> Unit)? = null,
) {
    // TopStart is the Box default here, and each child also sets its own alignment explicitly.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes before size, so the icon keeps back_icon_size and the click area covers
        // only the sized icon, not the margins.
        IconImage(
            res = DrawableIds.icon_back_circle,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fixStatusBarPadding(
                    top = dimensionResource(DimenIds.top_bar_padding),
                )
                .padding(
                    horizontal = dimensionResource(DimenIds.default_horizontal_margin),
                )
                .size(dimensionResource(DimenIds.back_icon_size))
                .clickableIfEnabled { },
            contentScale = ContentScale.Fit,
        )
        if (showRetry) {
            RetryButton(
                modifier = Modifier.align(Alignment.Center).Iililli1lI(),
                textRes = StringIds.retry,
                onClick = { onRetry?.invoke() },
            )
        } else {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center).Iililli1lI())
        }
    }
}
