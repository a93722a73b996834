/*
 * Reduces an AppInfoState by copying it with one switch flag replaced.
 */
package app.settings

import app.support.ads.AdUtils as UiEvent

class UiStateUpdater(selectorState: UiEvent, selector: Int) : Function1<AppInfoState, AppInfoState> {
    val `$selector`: Int = selector
    val `$selectorState`: UiEvent = selectorState

    override fun invoke(state: AppInfoState): AppInfoState =
        when (`$selector`) {
            // Selector 0 sets sound; any other value sets vibration, and the matching event type
            // is required or the cast throws.
            0 -> state.copy(isSoundEnabled = (`$selectorState` as SoundSwitch).selected)
            else -> state.copy(isVibrationEnabled = (`$selectorState` as VibrationSwitch).selected)
        }
}
