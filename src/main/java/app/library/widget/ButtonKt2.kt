/*
 * Builds the app's rounded, fixed-height buttons in Compose, with thin presets layered over one
 * shared box. Button, TextButton and RetryButton fill in styling and pass it to StyledButton.
 * StyledButton builds a DefaultButton box and fills it with a DefaultButtonContent row of icons
 * and text. The two text styles are top-level values, so their font size is read once, when they
 * are first initialized, and not on each composition.
 */
package app.library.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.navigation.throttledClickable
import app.handlers.toSp
import app.resources.R
import app.screen.dimenValue
import app.theme.AppFontFamily
import app.theme.DefaultButtonBackgroundColor
import app.theme.DefaultButtonTextColor
import app.theme.SecondaryButtonBackgroundColor
import app.theme.SecondaryButtonTextColor

/**
 * StyledButton uses this style when no textStyle is given. It matches secondaryTextStyle in size,
 * weight and font and differs only in color.
 */
val enabledTextStyle = TextStyle(
    color = DefaultButtonTextColor,
    fontSize = toSp(dimenValue(R.dimen.default_button_text_size)),
    fontWeight = FontWeight.Medium,
    fontFamily = AppFontFamily
)

val secondaryTextStyle = TextStyle(
    color = SecondaryButtonTextColor,
    fontSize = toSp(dimenValue(R.dimen.default_button_text_size)),
    fontWeight = FontWeight.Medium,
    fontFamily = AppFontFamily
)

/**
 * Arguments are positional in StyledButton's order, with secondaryTextStyle as the text style and
 * SecondaryButtonBackgroundColor as the background. trailingIconRes has no default, so every
 * caller must pass it, and 0 still means no icon.
 */
@Composable
fun Button(
    modifier: Modifier,
    textRes: Int,
    leadingIconRes: Int = 0,
    trailingIconRes: Int,
    clickInterval: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    StyledButton(
        modifier,
        textRes,
        secondaryTextStyle,
        leadingIconRes,
        trailingIconRes,
        clickInterval,
        enabled,
        SecondaryButtonBackgroundColor,
        onClick
    )
}

@Composable
fun TextButton(
    modifier: Modifier,
    textRes: Int,
    clickInterval: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // No icon arguments are passed, so both stay at 0 and the button shows text only. Named
    // arguments are needed to skip past the icon parameters.
    StyledButton(
        modifier,
        textRes,
        secondaryTextStyle,
        clickInterval = clickInterval,
        enabled = enabled,
        backgroundColor = SecondaryButtonBackgroundColor,
        onClick = onClick
    )
}

/** The retry button of a page that failed to load: the secondary text button. */
@Composable
fun RetryButton(modifier: Modifier, textRes: Int, onClick: () -> Unit) = TextButton(modifier, textRes, onClick = onClick)

/**
 * This is the only function that joins the box to its content. With every default left in place it
 * gives the primary look, enabledTextStyle on DefaultButtonBackgroundColor.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    textRes: Int,
    textStyle: TextStyle = enabledTextStyle,
    leadingIconRes: Int = 0,
    trailingIconRes: Int = 0,
    clickInterval: Long = 500L,
    enabled: Boolean = true,
    backgroundColor: Color = DefaultButtonBackgroundColor,
    onClick: () -> Unit
) {
    DefaultButton(modifier, onClick, clickInterval, enabled, backgroundColor) {
        // Passing this hands the Box's BoxScope to the content, so its Row can center itself with
        // align.
        DefaultButtonContent(leadingIconRes, textRes, textStyle, trailingIconRes).invoke(this)
    }
}

@Composable
fun DefaultButton(
    modifier: Modifier,
    onClick: () -> Unit,
    clickInterval: Long,
    enabled: Boolean,
    backgroundColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so its size and padding sit outside the click area and
    // the background. Height is fixed from a resource and width is left to the caller. enabled
    // reaches only the click handling, so colors and text look the same either way.
    Box(
        modifier = modifier
            .throttledClickable(clickInterval, enabled) { onClick() }
            .height(dimensionResource(R.dimen.default_button_height))
            .background(
                backgroundColor,
                RoundedCornerShape(dimensionResource(R.dimen.default_button_round))
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}
