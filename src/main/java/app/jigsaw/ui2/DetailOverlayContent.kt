/*
 * Shows a detail picture that fills its parent. The picture is scaled by a state value and
 * shimmers while a boolean state is true.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.renleria.puzzle.data.model.JigsawDetail
import com.valentinilk.shimmer.shimmer
import animation.AnimationKt
import androidx.compose.runtime.currentComposer

@Composable
fun DetailOverlayContent(
    scaleState: State<Float>,
    shimmerState: State<Boolean>,
    detail: JigsawDetail
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // The scale is read inside the graphicsLayer block, so changes to it update only
                // the layer and do not recompose the Box.
                scaleX = scaleState.value
                scaleY = scaleState.value
            }
    ) {
        // The flag is read during composition, so toggling it recomposes this block and swaps the
        // modifier on the picture.
        val modifier = if (shimmerState.value) Modifier.shimmer() else Modifier
        AnimationKt.AnimatedPicture(modifier, detail, false, currentComposer, 0)
    }
}
