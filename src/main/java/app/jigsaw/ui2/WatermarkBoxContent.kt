/*
 * Returns the content of a Box that always draws the watermark logo, sized from two dimension
 * resources. It adds a full-width Banner in the style's banner colour only while izHide is false.
 * Because izHide.value is read inside the lambda, the banner appears or disappears whenever that
 * state changes.
 */
package app.jigsaw.ui2

import ads.Banner
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import puzzle.R
import SYTEDOR.SplashStyle
import app.library.widget.IconImage

fun WatermarkBoxContent(izHide: State<Boolean>, palette: SplashStyle): @Composable BoxScope.() -> Unit = {
    IconImage(
        R.drawable.logo_watermask,
        modifier = Modifier
            .size(
                dimensionResource(R.dimen.logo_wartermask_width),
                dimensionResource(R.dimen.logo_wartermask_height)
            )
    )
    if (!izHide.value) {
        Banner(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            backgroundColor = palette.splashColors.bannerColor
        )
    }
}
