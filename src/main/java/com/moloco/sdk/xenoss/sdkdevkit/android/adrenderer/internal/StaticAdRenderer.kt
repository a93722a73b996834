/*
 * Shows a static ad by handing its markup, the delay and the listener to a StaticWebView inside a
 * coroutine on the given scope, then reports completion through a state flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LoadableAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The static ad renderer. Uses a given [StaticWebView] to load and show a static ad.
 */
internal class StaticAdRenderer(
    private val adm: String,
    private val scope: CoroutineScope,
    private val staticWebView: StaticWebView,
) : LoadableAd {
    /**
     * Starts false and becomes true only after loadHtml returns inside show; nothing here resets
     * it.
     */
    private val loaded = MutableStateFlow(false)

    override fun show(delay: Long, showListener: ShowListener?) {
        scope.launch {
            staticWebView.loadHtml(adm, delay, showListener)
            loaded.value = true
        }
    }

    /**
     * A read-only view, so callers can observe the flag but not set it.
     */
    override val isLoaded: StateFlow<Boolean> get() = loaded
}
