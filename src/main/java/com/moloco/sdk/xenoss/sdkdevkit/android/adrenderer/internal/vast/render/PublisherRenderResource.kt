/*
 * Pairs a render resource with an optional publisher ad state holder, so destroying this renderer
 * also destroys that holder when one is present.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.internal.publisher.AdStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer

internal class PublisherRenderResource(val resource: RenderResource, val publisherAd: AdStateHolder?) : AdRenderer {
    override fun destroy() {
        publisherAd?.destroy()
    }
}
