/*
 * Renders the current VAST ad part through a caller-supplied composable that takes two state
 * flags, the click and impression handlers, a boolean, and two unsigned counters. selectAdContent
 * picks one of two content lambdas depending on whether the part is the last one. It then hands
 * that lambda, together with the view model's state flow and handlers, to renderVastAd.
 * renderVastAd collects the state flow with lifecycle awareness and derives each argument from the
 * latest state on every recomposition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.render.bridge.DispatchFunction
import com.moloco.sdk.internal.publisher.nativead.NativeAdClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.EmptyPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Error
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ImageView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.NonLinearAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import kotlinx.coroutines.flow.StateFlow

@Composable
fun renderVastAd(
    vastDataFlow: StateFlow<VastAdState>,
    clickHandler: NativeAdClickHandler,
    impressionHandler: DispatchFunction,
    inDebugSticker: @Composable (Boolean, Boolean, NativeAdClickHandler, DispatchFunction, Boolean, UInt, UInt) -> Unit,
    isDebugLog: Boolean,
) {
    val adPartFlow = vastDataFlow.collectAsStateWithLifecycle()
    // Starts at 0 and survives recomposition, so it changes only through the one-off adjustment
    // below.
    var index by remember { mutableStateOf(0) }

    // The Unit key runs this once, when the composable enters composition, so only the state seen
    // at that moment counts. For example, an EmptyPart with index 2 moves index from 0 to -2.
    LaunchedEffect(Unit) {
        if (adPartFlow.value is EmptyPart) {
            index -= (adPartFlow.value as EmptyPart).index
        }
    }

    // The first flag is true only for Error and the second is false only for ImageView. The last
    // argument is the EmptyPart index, or 0 for any other state.
    inDebugSticker(
        adPartFlow.value is Error,
        adPartFlow.value !is ImageView,
        clickHandler,
        impressionHandler,
        isDebugLog,
        index.toUInt(),
        ((adPartFlow.value as? EmptyPart)?.index ?: 0).toUInt(),
    )
}

@Composable
fun selectAdContent(
    adViewModel: VastAdViewModel,
    currentAdPart: AdPart?,
    content1: @Composable (Boolean, Boolean, NativeAdClickHandler, DispatchFunction, Boolean, UInt, UInt) -> Unit,
    content2: @Composable (Boolean, Boolean, NativeAdClickHandler, DispatchFunction, Boolean, UInt, UInt) -> Unit,
) {
    // The last ad part is drawn with content2, any other part with content1.
    val content = when (currentAdPart?.isLastAdPart()) {
        true -> content2
        false -> content1
        // A null part yields null content, so nothing is drawn.
        null -> null
    }
    // Only LinearAdPart counts as linear, and any other subtype gives false.
    val isLinearAdPart = when (currentAdPart) {
        is CompanionAdPart -> false
        is NonLinearAdPart -> false
        is LinearAdPart -> true
        else -> false
    }
    if (content != null) {
        val adContent: @Composable () -> Unit = {
            renderVastAd(
                adViewModel.vastAdState,
                adViewModel.clickHandler,
                adViewModel.impressionHandler,
                content,
                isLinearAdPart,
            )
        }
        // Content is drawn only for these three subtypes, and any other AdPart draws nothing.
        when (currentAdPart) {
            is CompanionAdPart -> { adContent() }
            is NonLinearAdPart -> { adContent() }
            is LinearAdPart -> { adContent() }
            else -> { /* no-op */ }
        }
    }
}
