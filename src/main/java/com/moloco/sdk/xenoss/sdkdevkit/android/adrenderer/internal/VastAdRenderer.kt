/*
 * Renders a VAST ad by pairing a ButtonLabels instance with a main-thread coroutine scope. load
 * runs loadVastAd in that scope and hands it two mutable flags, show delegates to ButtonLabels,
 * and destroy cancels the scope. The exposed state flows are read-only aliases of those flags and
 * of ButtonLabels.visible.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdLifecycleHandler
import com.moloco.sdk.internal.publisher.DecLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderableAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The VAST ad renderer. Uses [ButtonLabels] to show.
 * @param watermark Watermark UI element.
 */
internal class VastAdRenderer(
    private val context: Context,
    bid: Bid,
    loadVast: VastLoader,
    decLoader: DecLoader,
    shouldBlurAd: Boolean,
    private val watermark: Watermark,
) : RenderableAd<AdOptions> {
    /**
     * Each instance creates its own scope on Dispatchers.Main. The same scope is passed to
     * ButtonLabels, so destroy cancels coroutines that either of them started in it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val vastRenderer = ButtonLabels(bid, scope, loadVast, decLoader, shouldBlurAd)

    private val loaded = MutableStateFlow(false)
    /**
     * This is the same flow object as loaded, not a copy. loadVastAd writes it through its shown
     * argument, and isShown reads it from here.
     */
    private val shown: StateFlow<Boolean> = loaded
    private val destroyed = MutableStateFlow(false)
    /**
     * An alias of destroyed, exposed through isDestroyed.
     */
    private val visible: StateFlow<Boolean> = destroyed

    override fun load(options: AdOptions, lifecycleListener: AdLifecycleHandler?) {
        scope.launch {
            loadVastAd(
                context = context,
                watermark = watermark,
                vastRenderer = vastRenderer,
                options = options,
                lifecycleListener = lifecycleListener,
                shown = loaded,
                destroyed = destroyed,
            )
        }
    }

    override fun show(delay: Long, showListener: ShowListener?) {
        vastRenderer.show(delay, showListener)
    }

    override fun destroy() {
        // Cancels the scope, including a load still running. It does not set destroyed itself.
        scope.cancel()
    }

    override fun getCreativeType():  CreativeType          {
        return CreativeType.VAST
    }

    /**
     * The load state comes from ButtonLabels, not from the loaded flag, which instead backs
     * isShown.
     */
    override val isLoaded: StateFlow<Boolean> get() = vastRenderer.visible

    override val isDestroyed: StateFlow<Boolean> get() = visible

    override val isShown: StateFlow<Boolean> get() = shown
}
