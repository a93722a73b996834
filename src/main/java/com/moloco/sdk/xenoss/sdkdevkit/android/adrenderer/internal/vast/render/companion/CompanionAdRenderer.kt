/*
 * Drives a VAST companion banner: a main-thread coroutine scope runs the timer built from
 * skipOffset and the tracking jobs, and the tracker handler is built from the companion's tracking
 * events and links. Each CompanionEvent emitted into progressState is collected in init and handed
 * to startTracking, which launches its own job in the same scope. Button clicks go to the
 * handler's button tracker, and progress state and reset go to progressTimer. destroy cancels the
 * scope first, which stops the collector and every tracking job, then releases the publisher
 * resource and clears visibleState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context
import android.content.res.Resources

import androidx.compose.ui.geometry.Offset

import buttons.ButtonTracker

import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ProgressTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PublisherRenderResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastCompanion
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.BannerAdWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timer.ProgressTimer

import tracking.CompanionAdTrackerHandler

// VAST companion banner renderer
class CompanionAdRenderer(
    // VAST companion metadata
    val companion: VastCompanion,
    skipOffset: Int,
    // Context for rendering
    val context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    // Click handler
    val externalLinkHandler: ExternalLinkHandler,
) : AdRenderer, AdWrapper, ProgressTracker {

    var publisherResource: PublisherRenderResource? = null
    val eventBuilderService: CustomUserEventBuilderService = customUserEventBuilderService
    /**
     * Owns every coroutine this renderer starts, the timer's included, so cancelling it in destroy
     * stops them all.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    val progressTimer = ProgressTimer(skipOffset, scope)

    /** Screen size in dp */
    var screenSize: BannerAdWrapper = BannerAdWrapper(
            width = Offset.Zero.x.toInt() / Resources.getSystem().displayMetrics.density,
            height = Offset.Zero.y.toInt() / Resources.getSystem().displayMetrics.density,
        )

    // Event and tracking handlers
    val eventHandler = CompanionAdTrackerHandler(
        customUserEventBuilderService = eventBuilderService,
        trackingEvents = companion.trackingEvents,
        trackingLinks = companion.trackingLinks,
        buttonTracker = ButtonTracker(1),
        vastTracker = createVastTracker(),
    )

    /**
     * Has no replay or buffer, so only events emitted after the init collector has subscribed
     * reach startTracking.
     */
    val progressState = MutableSharedFlow<CompanionEvent>()
    val progressFlow = progressState
    val hasResource = companion.resource != null // Check if resource exists

    /**
     * Starts as null, since publisherResource is still null when this initializer runs.
     */
    val visibleState = MutableStateFlow(publisherResource?.renderState)
    val visibleStateFlow = visibleState

    init {
        // Starts tracking for each companion event
        scope.launch {
            progressState.collect { startTracking(it) }
        }
    }

    override fun destroy() {
        // Once cancelled, the scope starts nothing, so a later startTracking call returns a job
        // that never runs its body.
        scope.cancel()
        publisherResource?.destroy()
        publisherResource = null
        visibleState.value = null
    }

    fun startTracking(event: CompanionEvent): Job = scope.launch {
        eventHandler.collectAndCallVastTrackingEvents(scope, event)
    }

    /**
     * The cast throws if the handler's tracker is not a ButtonTracker; here it is built as one.
     */
    override fun onButtonClicked(button: AdButton) {
        (eventHandler.buttonTracker as ButtonTracker).onButtonClicked(button)
    }

    /**
     * This is the timer's state, not this class's progressState flow of companion events.
     */
    override fun getProgressState() = progressTimer.progressState

    override fun reset() {
        progressTimer.reset()
    }

}
