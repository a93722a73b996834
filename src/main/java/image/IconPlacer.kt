/*
 * A composable shorthand that forwards to app.library.widget.IconPlacer.place with the same
 * resource, modifier and scale.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun IconPlacer(res: Int, modifier: Modifier, contentScale: ContentScale) = app.library.widget.IconPlacer.place(res, modifier, contentScale)
