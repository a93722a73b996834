package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** A Box around content, with no alignment of its own. */
@Composable
fun ContentBox(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier) { content() }

/** A button: an optional icon on either side of its label. */
@Composable
fun ButtonWithIconAndText(modifier: Modifier = Modifier, text: Int, icon: Int = 0, iconRightId: Int = 0, onClick: () -> Unit) =
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        if (icon != 0) Image(painterResource(icon), null)
        Text(stringResource(text))
        if (iconRightId != 0) Image(painterResource(iconRightId), null)
    }
