package com.moloco.sdk.internal.services

import tracking.TrackingIdState

/**
 * Tracking id state in which the id is available.
 *
 * @property [id] The available tracking id.
 */
internal data class Available(
    val id: String,
) : TrackingIdState()
