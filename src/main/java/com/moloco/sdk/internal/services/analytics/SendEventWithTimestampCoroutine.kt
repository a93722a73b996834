package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Timestamp

/**
 * Uses the caller's timestamp and posts to sdkConfig.eventsUrl, as sendEvent does.
 */
internal suspend fun sendEventWithTimestamp(
    dependencies: AnalyticsDependencies,
    value: Long,
    timestamp: Long
) {
    with(dependencies) {
        persistentHttpRequest.send(customUserEventBuilderService.build(value, Timestamp(timestamp), configService.sdkConfig.eventsUrl))
    }
}
