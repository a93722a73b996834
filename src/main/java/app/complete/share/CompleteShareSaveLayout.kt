/*
 * Composables that draw a save control and a share control side by side, each an image above a
 * one-line bold label. SaveAndShareButtons places two CompleteImageWithText items in a row and
 * gives each a modifier carrying its click callback, while the sizes and spacing come from
 * dimension resources.
 */
package app.complete.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.navigation.clickableIfEnabled
import app.div.handlers.toTextUnit
import app.library.widget.ResourceImage
import app.resources.R
import app.theme.AppFontFamily

/**
 * The caller's modifier goes on the whole column, so any click handling it carries covers both the
 * image and the label.
 */
@Composable
fun CompleteImageWithText(
    modifier: Modifier, imageResId: Int, textRes: Int
) {
    Column(
        modifier = modifier.Iililli1lI(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is held to a square box set by one dimension resource, and Fit scales it to
        // stay inside that box with its aspect ratio kept.
        ResourceImage(
            imageResId,
            Modifier.size(
                dimensionResource(R.dimen.complete_share_save_size)
            ),
            ContentScale.Fit
        )
        // The label is limited to one line and uses a fixed color that does not follow the theme.
        Text(
            text = stringResource(textRes),
            color = Color(0xFF542423),
            fontFamily = AppFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = dimensionResource(R.dimen.complete_share_save_text_size)
                .toTextUnit(),
            maxLines = 1,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.complete_share_save_text_padding_top)
                )
                .Iililli1lI()
        )
    }
}

@Composable
fun SaveAndShareButtons(
    modifier: Modifier, onSaveClick: () -> Unit, onShareClick: () -> Unit
) {
    // SpaceBetween pushes the two items to opposite ends when the row is wider than they are.
    Row(
        modifier = modifier.Iililli1lI(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Keying remember on onSaveClick reuses the wrapping lambda across recompositions and
        // builds a new one only when the callback changes.
        CompleteImageWithText(
            Modifier
                .clickableIfEnabled(onClick = remember(onSaveClick) {
                    { onSaveClick() }
                }), R.drawable.complete_save, R.string.save
        )
        // The start padding keeps a gap between the two items even when the row has no spare
        // width.
        CompleteImageWithText(
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.complete_share_save_padding_horizontal)
                )
                .clickableIfEnabled(onClick = remember(onShareClick) {
                    { onShareClick() }
                }), R.drawable.complete_share, R.string.share
        )
    }
}
