/*
 * An ad part that holds an MRAID view model and says whether it is the last part. Its toString
 * replaces the data class default with an Mraid label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewModel

internal data class MraidAdPart(
    val viewModel: MraidViewModel,
    override val isLastAdPart: Boolean
) : AdPart() {
    override fun toString(): String {
        return "Mraid(viewModel=$viewModel, isLastAdPart=$isLastAdPart)"
    }
}
