/*
 * Draws a square tile for one saved game: its picture fills the tile, its percent sits at the
 * bottom left and a close icon sits at the top right. Each tap goes through SoundClickAction, and
 * the unchecked cast to a plain lambda is what throttledClickable accepts.
 */
package puzzle.sound

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.navigation.throttledClickable
import app.library.widget.IconImage
import app.resources.DrawableIds
import com.renleria.puzzle.data.model.ProgressDetail

/** A saved game's tile: picture and percent; a tap (with the click sound) hands it to onClick, the close icon to onDelete. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProgressItem(detail: ProgressDetail, imageSize: Rect, modifier: Modifier?, onDelete: (Any?) -> Unit, onClick: (Any?) -> Unit) =
    Box((modifier ?: Modifier).aspectRatio(1f).throttledClickable(onClick = SoundClickAction(onClick, detail, 1) as () -> Unit)) {
        IconImage(Modifier.fillMaxSize(), detail, true, imageSize)
        Text("${detail.attr.progress}%", Modifier.align(Alignment.BottomStart))
        // The close icon has its own throttled click, so a tap on it goes to onDelete and not to
        // the tile's onClick.
        IconImage(DrawableIds.icon_close, Modifier.align(Alignment.TopEnd).throttledClickable(onClick = SoundClickAction(onDelete, detail, 0) as () -> Unit))
    }
