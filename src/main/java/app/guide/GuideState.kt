/*
 * Holds the detail screen's finger guide: LevelSelector writes the play button's root position
 * into target, show sets visibility from the picture's finished flag, and GuideOverlay draws the
 * finger there.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.resources.DrawableIds
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.CoroutineScope

/** The detail's finger guide to the play button, shown while no free puzzle remains. */
class GuideState(scope: CoroutineScope) {
    val visible = mutableStateOf(false)
    val target: MutableState<Offset> = mutableStateOf(Offset.Zero)

    /**
     * Visible only while the detail's attr is not finished, so a finished picture hides the guide.
     */
    fun show(detail: JigsawDetail) {
        visible.value = !detail.attr.finished
    }

    fun hide() {
        visible.value = false
    }
}

/** The finger at the guide's target. */
@Composable
fun GuideOverlay(target: MutableState<Offset>) = Image(painterResource(DrawableIds.guide_finger_normal), null,
    Modifier.graphicsLayer { translationX = target.value.x; translationY = target.value.y })
