/*
 * An image render resource given by URL, width and height. Its toString prints width and height as
 * w and h.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

internal data class ImageResource(
    val imageUrl: String,
    val width: Int,
    val height: Int
) : RenderResource() {
    override fun toString(): String {
        return "Image(imageUrl=$imageUrl, w=$width, h=$height)"
    }
}
