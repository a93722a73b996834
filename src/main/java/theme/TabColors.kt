package theme

import androidx.compose.ui.graphics.Color

/** Colours of the home's category tab row: it lies over the page, so its container is clear. */
object TabColors {
    val containerColor = Color(0)
}
