package app.settings

/** The settings screen's state: the version shown and the two switches. */
data class AppInfoState(val appVersion: String = "", val isSoundEnabled: Boolean = true, val isVibrationEnabled: Boolean = true)
