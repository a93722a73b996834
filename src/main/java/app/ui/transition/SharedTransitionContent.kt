/*
 * Adapts PlayFinishedContent to a SharedTransitionScope receiver, supplying that receiver as the
 * transition scope and handing the resulting content to WithAnimatedVisibilityScope.
 */
package app.ui.transition

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import compose.WithAnimatedVisibilityScope
import content.ContentFactory

fun SharedTransitionContent(
    showPadding: Boolean,
    sharedKey: String,
    frame: ContentFactory,
): @Composable SharedTransitionScope.() -> Unit = {
    WithAnimatedVisibilityScope(
        PlayFinishedContent(
            showPadding = showPadding,
            transitionScope = this,
            sharedKey = sharedKey,
            frame = frame,
        ),
    )
}
