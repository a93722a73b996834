/*
 * Builds a custom user event from value, the Clock object and the configured events URL, then
 * hands it to the persistent request sender.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Clock

internal suspend fun sendEvent(
    dependencies: AnalyticsDependencies,
    value: Long,
) {
    with(dependencies) {
        persistentHttpRequest.send(
            customUserEventBuilderService.build(
                value,
                Clock,
                configService.sdkConfig.eventsUrl,
            ),
        )
    }
}
