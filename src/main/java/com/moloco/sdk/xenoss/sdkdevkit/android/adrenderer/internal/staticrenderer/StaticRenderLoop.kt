package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Waits for the ad view of a [StaticAdRenderer] to finish loading.
 *
 * @property owner The [StaticAdRenderer] whose ad view is observed.
 */
class StaticRenderLoop(
    private val owner: StaticAdRenderer
) {
    /**
     * Suspends until the ad view has loaded or reported an error and returns that combined state.
     */
    suspend fun run() = combine(owner.adView.isLoaded, owner.adView.loadError) { isLoaded, loadError ->
        isLoaded to loadError
    }.first { (isLoaded, loadError) -> isLoaded || loadError != null }
}
