/*
 * Returns the content lambda for an AnimatedContent keyed by a String, drawing each target string
 * as bold text in the style's primary colour. The horizontal padding and the font size come from
 * dimension resources, and the size is converted with toSp. wrapContentSize keeps the text at its
 * natural size inside that padding.
 */
package app.jigsaw.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTypography
import puzzle.R
import SYTEDOR.SplashStyle
import units.toSp

fun TipsTextContent(palette: SplashStyle): @Composable AnimatedContentScope.(String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.play_top_bar_tips_num_text_padding_horizontal))
            .wrapContentSize(),
        style = TextStyle(
            fontFamily = AppTypography.fontFamily,
            fontSize = dimensionResource(R.dimen.play_top_bar_tips_num_text_size).toSp(),
            fontWeight = FontWeight.Bold,
            color = palette.splashColors.primary
        )
    )
}
