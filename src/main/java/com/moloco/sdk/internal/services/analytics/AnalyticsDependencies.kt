/*
 * Groups the request sender, the event builder and the config source that sendEvent and
 * sendEventWithTimestamp each need, so callers pass one object.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.services.events.ConfigService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilder
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

internal class AnalyticsDependencies(
    val persistentHttpRequest: PersistentHttpRequest,
    val customUserEventBuilderService: CustomUserEventBuilder,
    val configService: ConfigService,
)
