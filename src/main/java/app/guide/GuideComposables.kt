/*
 * Draws the library's first-run finger from a GuideParams, whose states GuideController sets, for
 * example centring the offset on the target.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable

object GuideComposables {
    /** The finger over the library, drawn as the params say. */
    @Composable
    fun LibraryGuide(params: GuideParams) {
        Image(
            painterResource(params.fingerIcon.drawable.intValue),
            null,
            Modifier.graphicsLayer {
                // Reading the states inside the graphicsLayer block means a new offset, alpha or
                // scale only redraws the layer, without recomposing.
                translationX = params.fingerOffset.value.x
                translationY = params.fingerOffset.value.y
                alpha = params.fingerAlpha.floatValue
                scaleX = params.fingerScale.floatValue
                scaleY = params.fingerScale.floatValue
            },
        )
    }
}
