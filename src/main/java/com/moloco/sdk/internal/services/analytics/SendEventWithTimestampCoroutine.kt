package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Timestamp

/**
 * Uses the caller's timestamp and posts to sdkConfig.url, not eventsUrl.
 */
internal suspend fun sendEventWithTimestamp(
    dependencies: AnalyticsDependencies,
    value: Long,
    timestamp: Long
) {
    with(dependencies) {
        persistentHttpRequest.send(customUserEventBuilderService.build(value, Timestamp(timestamp), configService.sdkConfig.url))
    }
}
