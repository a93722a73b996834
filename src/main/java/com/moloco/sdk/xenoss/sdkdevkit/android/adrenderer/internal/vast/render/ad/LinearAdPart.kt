/*
 * An ad part that holds a linear view model and says whether it is the last part. Its toString
 * replaces the data class default with a Linear label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel

internal data class LinearAdPart(
    val viewModel: LinearViewModel,
    override val isLastAdPart: Boolean
) : AdPart() {
    override fun toString(): String {
        return "Linear(viewModel=$viewModel, isLastAdPart=$isLastAdPart)"
    }
}
