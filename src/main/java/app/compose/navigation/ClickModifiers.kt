/*
 * Provides Modifier extensions that send clicks through a throttling wrapper and that pad content
 * below the status bar. The one-argument click helpers each call throttledClickable with a chosen
 * indication, delay and skipFirst flag. throttledClickable remembers a ThrottledClick keyed on the
 * delay, callback and flag, gives it a shared last-click timestamp, and passes it to the
 * foundation clickable. The padding helpers add a top offset computed from ScreenSize values.
 */
package app.compose.navigation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screen.ScreenSize
import app.ui.indication.ClickIndications
import app.ui.indication.RippleIndicationDefaults
import kotlinx.coroutines.delay

// The top padding is extended by a screen value scaled down to dp.
fun Modifier.fixStatusBarPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start, (ScreenSize.orientation / ScreenSize.scaleFactor).dp + top, end, bottom)

/**
 * Uses the ripple indication, with the default 500 ms window and skipFirst left at true.
 */
fun Modifier.clickable(onClick: () -> Unit) =
    throttledClickable(indication = RippleIndicationDefaults.defaultIndication, onClick = onClick)

/**
 * Only skipFirst and the callback can be set here; enabled stays true and the delay stays at 500
 * ms.
 */
fun Modifier.clickableIfEnabled(skipFirst: Boolean = true, onClick: () -> Unit) =
    throttledClickable(indication = ClickIndications.noIndication, onClick = onClick, skipFirst = skipFirst)

fun Modifier.clickableNoIndication(delayMillis: Long = 500, enabled: Boolean = true, onClick: () -> Unit) =
    throttledClickable(
        indication = ClickIndications.noIndication,
        delayMillis = delayMillis,
        enabled = enabled,
        onClick = onClick,
        skipFirst = true
    )

/**
 * The delay, callback and skipFirst go to ThrottledClick; enabled, interactionSource and
 * indication go to the foundation clickable.
 */
fun Modifier.throttledClickable(
    delayMillis: Long = 500,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    skipFirst: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Starts at 0 and survives recomposition, so a ThrottledClick rebuilt after a key change still
    // sees the same stored time.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val clicked = remember { mutableStateOf(false) }
    // With delayMillis of 0 or less, no effect is launched; otherwise the effect restarts each
    // time clicked.value changes.
    if (delayMillis > 0L) LaunchedEffect(clicked.value) {
        if (clicked.value) {
            // After the window, for example 500 ms, the flag is reset to false.
            delay(delayMillis)
            clicked.value = false
        }
    }
    // A new onClick lambda instance on recomposition rebuilds the wrapper, while lastClickTime is
    // kept.
    val throttledOnClick = remember(delayMillis, onClick, skipFirst) {
        ThrottledClick(delayMillis, onClick, skipFirst, lastClickTime)
    }
    // The explicit receiver and named arguments select the foundation clickable.
    this.clickable(
        enabled = enabled,
        interactionSource = interactionSource,
        indication = indication,
        onClick = { throttledOnClick() }
    )
}

fun Modifier.appClickable(onClick: () -> Unit) = clickable(onClick)

fun Modifier.clickableDebounced(onClick: () -> Unit) = throttledClickable(onClick = onClick)

// Keeps content below the status bar.
fun Modifier.insetsPadding() = fixStatusBarPadding()
