/*
 * Lays out the inside of a button as one centered row: an optional leading icon, the label text,
 * then an optional trailing icon. Callers build an instance from the resources and style, then
 * call it with the BoxScope of the button box, because align is only available in that scope.
 */
package app.library.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.resources.R

/**
 * Button body: the text with an optional leading and trailing icon, centered in the button box.
 * An icon resource of 0 means no icon.
 */
class DefaultButtonContent(
    val leadingIconRes: Int, val textRes: Int, val textStyle: TextStyle, val trailingIconRes: Int
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // with brings the BoxScope's align into reach for the Row's modifier.
        with(boxScope) {
            Row(
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading icon is padded on its end side, so the gap falls between the icon
                // and the text. The trailing icon mirrors this with start padding.
                if (leadingIconRes != 0) {
                    ButtonIcon(
                        leadingIconRes,
                        Modifier
                            .padding(end = dimensionResource(R.dimen.default_button_icon_padding))
                            .size(dimensionResource(R.dimen.default_button_icon_size))
                    )
                }
                // textRes goes straight to stringResource, so it must be a valid string id. Unlike
                // the icons, it has no 0 case.
                Text(
                    text = stringResource(textRes),
                    style = textStyle
                )
                if (trailingIconRes != 0) {
                    ButtonIcon(
                        trailingIconRes,
                        Modifier
                            .padding(start = dimensionResource(R.dimen.default_button_icon_padding))
                            .size(dimensionResource(R.dimen.default_button_icon_size))
                    )
                }
            }
        }
    }
}
