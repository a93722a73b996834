/*
 * An ad part that holds a companion renderer and says whether it is the last part. Its toString
 * replaces the data class default with a Companion label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer

internal data class CompanionAdPart(
    val viewModel: CompanionAdRenderer,
    override val isLastAdPart: Boolean
) : AdPart() {
    override fun toString(): String {
        return "Companion(viewModel=$viewModel, isLastAdPart=$isLastAdPart)"
    }
}
