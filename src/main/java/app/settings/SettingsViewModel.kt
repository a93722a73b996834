/*
 * Builds the settings state once from FeatureToggles. On each switch event it writes the store,
 * then the toggle cache, then the state flow, in that order.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.support.ads.AdUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The settings screen's state; a switch event updates it and writes the choice to the settings store. */
class SettingsViewModel : ViewModel() {
    /**
     * A toggle that reads null or false starts its switch off; the version string is fixed.
     */
    private val state = MutableStateFlow(
        AppInfoState("1.1.1.4", FeatureToggles.isSoundEnabled() == true, FeatureToggles.isVibrationEnabled() == true)
    )
    val uiState: StateFlow<AppInfoState> = state

    fun dispatch(event: AdUtils) {
        // Events other than the two switch types change nothing.
        when (event) {
            is SoundSwitch -> {
                FeatureToggles.getSettingsStore().putBoolean("sound_enable", event.selected)
                FeatureToggles.soundEnabledCache = event.selected
                state.update(UiStateUpdater(event, 0))
            }
            is VibrationSwitch -> {
                FeatureToggles.getSettingsStore().putBoolean("vibration_enable", event.selected)
                FeatureToggles.vibrationEnabledCache = event.selected
                state.update(UiStateUpdater(event, 1))
            }
        }
    }
}
