package app.library.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A sheet dialog placed by properties; its content shows while showKeyboard (the sheet's visibility) is true, and once hidden it reports its dismissal to onDismiss. */
@Composable
fun ProgressDialog(modifier: Modifier, showKeyboard: Boolean, properties: PopupProperties, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (showKeyboard) Box(modifier) { content() } else LaunchedEffect(Unit) { onDismiss() }
}

/** The main action: the default text style on color. */
@Composable
fun PrimaryButton(modifier: Modifier, textRes: Int, color: Color, onClick: () -> Unit) =
    StyledButton(modifier, textRes, backgroundColor = color, onClick = onClick)

/** The second action: the secondary text style on color. */
@Composable
fun SecondaryButton(modifier: Modifier, textRes: Int, color: Color, outlined: Boolean, onClick: () -> Unit) =
    StyledButton(modifier, textRes, secondaryTextStyle, backgroundColor = color, onClick = onClick)
