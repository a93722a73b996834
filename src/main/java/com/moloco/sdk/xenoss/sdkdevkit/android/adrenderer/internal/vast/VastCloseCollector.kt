/*
 * Forwards each ad view event to VastActivity's shared adEvents flow, then finishes the given
 * activity when the event is a close command or a finish.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewCommand
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewFinished

class VastCloseCollector(
    private val activity: VastActivity
) {
    suspend fun collect(state: AdViewEvent) {
        VastActivity.adEvents.emit(state)
        when (state) {
            AdViewCommand.Close, is AdViewFinished -> {
                activity.finish()
            }
            else -> {}
        }
    }
}
