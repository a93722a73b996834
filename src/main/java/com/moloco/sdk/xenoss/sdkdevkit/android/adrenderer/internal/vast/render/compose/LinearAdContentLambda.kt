/*
 * Stores every argument of one LinearAdContent call. When invoked during composition, it passes
 * them on in the same order, so the call can be held and handed around as an object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.facebook.appevents.IlLL11iiiIlLL_2
import com.moloco.sdk.internal.publisher.nativead.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import app.collection.grid.ComposableFunction6
import app.collection.grid.Function5
import app.collection.grid.Function6

// Renders LinearAdContent again with the captured arguments
class LinearAdContentLambda(
    val linearAd: LinearViewModel,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val titleContent: ComposableFunction6,
    val descriptionContent: Function5,
    val iconContent: Function6,
    val ctaContent: ComposableFunction6,
    val tracker: IlLL11iiiIlLL_2,
    val nativeAd: NativeAd,
) {
    @Composable
    operator fun invoke() {
        // No argument is checked or altered here; whatever was given at construction, including
        // the modifier, reaches LinearAdContent unchanged on each composition.
        LinearAdComposables.LinearAdContent(
            linearAd,
            onDismiss,
            modifier,
            titleContent,
            descriptionContent,
            iconContent,
            ctaContent,
            tracker,
            nativeAd,
        )
    }
}
