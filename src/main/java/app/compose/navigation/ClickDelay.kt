package app.compose.navigation

import androidx.compose.ui.Modifier

/** A click that is ignored while the last one is under 500 ms old. */
fun Modifier.throttledClickableDelay(onClick: () -> Unit) = throttledClickable(onClick = onClick)

/** A throttled click without a press indication. */
fun Modifier.plainClickable(onClick: () -> Unit) = throttledClickable(onClick = onClick)
