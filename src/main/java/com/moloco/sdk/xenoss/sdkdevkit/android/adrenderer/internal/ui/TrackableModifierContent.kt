package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content that shows the ad badge, with [modifier] combined with the trackable modifier it is invoked with.
 */
fun TrackableModifierContent(
    modifier: Modifier,
    label: String,
    callback: (Any?) -> Unit,
): @Composable (trackableModifier: Modifier) -> Unit = { trackableModifier ->
    showAdBadge(modifier.then(trackableModifier), label, callback)
}
