package app.library.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** Draws [content] as a layer above its siblings. */
@Composable
fun OverlayLayer(content: @Composable () -> Unit) = Box { content() }
