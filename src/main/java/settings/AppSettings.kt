package settings

import app.settings.FeatureToggles
import binding.SettingsObserver

/** The app-wide settings: the sound and vibration switches, read again on each load. */
object AppSettings : SettingsObserver.Settings {
    override fun load() {
        FeatureToggles.soundEnabledCache = null
        FeatureToggles.vibrationEnabledCache = null
        FeatureToggles.isSoundEnabled()
        FeatureToggles.isVibrationEnabled()
    }
}
