package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.Gravity
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.buildAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.dpToPx

/**
 * Overlay (privacy button) operations when VAST view is shown
 * on the screen.
 * @param scope The [CoroutineScope] where the overlay coroutines are launched.
 * @param renderer The [AdRendererApiTest] whose ad view is built.
 */
internal suspend fun vastOverlaySuspendLambda(
    scope: CoroutineScope,
    renderer: AdRendererApiTest,
) {
    // Both loops are launched rather than awaited, so this function returns at once and they run
    // until scope is cancelled.
    scope.launch {
        renderer.tipsOffsetAnimator()
    }
    scope.launch {
        renderer.overlayLoop()
    }

    val overlayParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
    ).apply {
        gravity = Gravity.BOTTOM or Gravity.START
    }

    // Privacy button sits in the bottom-start corner with a small inset.
    renderer.privacyButton.apply {
        // Five dp converted to pixels for the screen density, inset at start and bottom only to
        // match the corner gravity.
        setPadding(
            dpToPx(5, context), 0,
            0, dpToPx(5, context)
        )
        setPrivacyUrl("https://privacy.example/privacy-policy")

        setOnButtonRenderedListener { rect ->
            renderer.onButtonRendered(rect)
        }

        setLayoutParams(overlayParams)
    }

    val adLayout = buildAdLayout(
        renderer.adContext,
        renderer.contentView,
        renderer.privacyButton,
    )
    (renderer.watermark as Watermark).applyTo(adLayout)
    // Assigned only after the watermark is applied, so adView never exposes a layout without it.
    renderer.adView = adLayout
}
