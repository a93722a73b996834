/*
 * Builds a banner's state and click handler from its parameters and passes them, with the colors,
 * to BannerContent for drawing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun BannerComposable(
    modifier: Modifier,
    usePreview: Boolean,
    previewState: BannerState,
    previewRepeatCount: Int,
    previewShowFinalClickBtn: Boolean,
    previewOnClick: () -> Unit,
    previewOnRefresh: () -> Unit,
    previewBgColor: Long,
    previewBorderColor: Long,
    previewTextColor: Long,
) {
    // previewState is used only in preview mode; otherwise a DefaultBannerState is made from the
    // repeat count and final click button flag.
    val state = if (usePreview) previewState else DefaultBannerState(
        repeatCount = previewRepeatCount,
        showFinalClickButton = previewShowFinalClickBtn
    )

    // A click runs both callbacks; the combined callback is kept across recompositions.
    val onClick = remember(previewOnClick, previewOnRefresh) {
        { previewOnClick(); previewOnRefresh() }
    }

    // The same usePreview flag drives renderUiMode, and the three Long colors pass through
    // unchanged.
    BannerContent(
        state = state,
        modifier = modifier,
        onClick = onClick,
        renderUiMode = usePreview,
        backgroundColorValue = previewBgColor,
        borderColorValue = previewBorderColor,
        textColorValue = previewTextColor
    )
}
