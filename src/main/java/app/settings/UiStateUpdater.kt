package app.settings

import app.base.UiEvent

class UiStateUpdater(selectorState: UiEvent, selector: Int) : Function1<PostPoolEntry, PostPoolEntry> {
    val `$selector`: Int = selector
    val `$selectorState`: UiEvent = selectorState

    override fun invoke(state: PostPoolEntry): PostPoolEntry =
        when (`$selector`) {
            // Selector 0 means sound; any other value means vibration. A mismatched event type
            // throws ClassCastException.
            0 -> state.copy(soundEnabled = (`$selectorState` as SettingsStateHolder.SoundSwitch).selected)
            else -> state.copy(vibrationEnabled = (`$selectorState` as SettingsStateHolder.VibrationSwitch).selected)
        }
}
