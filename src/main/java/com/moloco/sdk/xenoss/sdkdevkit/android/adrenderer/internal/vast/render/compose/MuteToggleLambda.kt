/*
 * Toggles mute on one click. It reports the flipped flag, rewrites the button config held in
 * shared Compose state, reports that new config with an action, and finally runs the optional
 * extra click handler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.MutableState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction

// Click handler of the mute button: flips the mute flag, updates the button state and reports the action
class MuteToggleLambda(
    val onMuteChanged: (Boolean) -> Unit,
    val muted: Boolean,
    val onVolumeChanged: (ButtonConfig, MuteAction) -> Unit,
    val onClick: (() -> Unit)?,
    val muteState: MutableState<ButtonConfig>,
) : () -> Unit {
    override operator fun invoke() {
        val muted = this.muted
        onMuteChanged(!muted)
        // Example: with muted true, onMuteChanged gets false, the button action becomes MUTE and
        // UNMUTE is reported; because muted is fixed at construction, every call on one instance
        // repeats exactly this.
        val buttonAction = if (muted) MuteAction.MUTE else MuteAction.UNMUTE
        muteState.value = ButtonConfig(buttonAction, muteState.value.position, muteState.value.size)
        val reportedAction = if (!muted) MuteAction.MUTE else MuteAction.UNMUTE
        onVolumeChanged(muteState.value, reportedAction)
        onClick?.invoke()
    }
}
