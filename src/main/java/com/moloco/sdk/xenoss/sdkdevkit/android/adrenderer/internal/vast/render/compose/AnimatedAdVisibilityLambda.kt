/*
 * Supplies the content for an animated visibility block. When invoked in that scope, it shows
 * AnimatedAdVisibility for the stored resource with the stored show and hide callbacks, and it
 * shows nothing when the resource is null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderResource

// AnimatedVisibility content; renders AnimatedAdVisibility only when a resource is present
class AnimatedAdVisibilityLambda(
    val adState: RenderResource?,
    val onShow: () -> Unit,
    val onHide: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        if (adState != null) {
            AdVisibilityComposables.AnimatedAdVisibility(
                adState,
                onShow,
                onHide,
                null,
            )
        }
    }
}
