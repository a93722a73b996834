/*
 * Renders VAST ad content from stored slot providers, with caseIndex choosing the path. Case 0
 * calls each composable provider to get its slot content, then passes the results to VastAdContent
 * together with the stored state, key, options and tracker. Any other value builds a copy with
 * caseIndex 0 and runs it inside a light AdTheme, so the content is the same but themed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import com.facebook.appevents.IlLL11iiiIlLL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdComposables
import app.collection.grid.ComposableFunction6
import app.collection.grid.ComposableFunction9
import app.collection.grid.Function5
import app.collection.grid.Function6

// Case 0 resolves the content slots and renders VastAdContent; any other case wraps case 0 in AdTheme
class VastAdContentLambda(
    val adState: VastAdComposables,
    val cacheKey: Long,
    val headerContent: @Composable () -> ComposableFunction6,
    val footerContent: @Composable () -> ComposableFunction9,
    val bodyContent: @Composable () -> ComposableFunction9,
    val trailerContent: @Composable () -> ComposableFunction6,
    val renderOptions: LayoutItem2,
    val actionContent: @Composable () -> Function5,
    val overlayContent: @Composable () -> Function6,
    val closeContent: @Composable () -> ComposableFunction6,
    val eventTracker: IlLL11iiiIlLL_2,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 is handled directly; every other value, negative ones included, takes the themed
        // branch.
        when (caseIndex) {
            // The modifier parameter is left at its default
            0 -> VastAdComposables.let {
                // The provider lambdas are called here, inside composition, so each recomposition
                // of this branch asks them again for their slot content.
                VastAdContentComposables.VastAdContent(
                    adState,
                    cacheKey = cacheKey,
                    headerContent = headerContent(),
                    footerContent = footerContent(),
                    bodyContent = bodyContent(),
                    trailerContent = trailerContent(),
                    renderOptions = renderOptions,
                    actionContent = actionContent(),
                    overlayContent = overlayContent(),
                    closeContent = closeContent(),
                    eventTracker = eventTracker,
                )
            }
            else -> AdTheme(darkTheme = false) {
                // Example: caseIndex 2 reaches this branch, the copy gets caseIndex 0, and its
                // call goes straight to VastAdContent, so nesting stops after one level.
                VastAdContentLambda(
                    adState = adState,
                    cacheKey = cacheKey,
                    headerContent = headerContent,
                    footerContent = footerContent,
                    bodyContent = bodyContent,
                    trailerContent = trailerContent,
                    renderOptions = renderOptions,
                    actionContent = actionContent,
                    overlayContent = overlayContent,
                    closeContent = closeContent,
                    eventTracker = eventTracker,
                    caseIndex = 0,
                )()
            }
        }
    }
}
