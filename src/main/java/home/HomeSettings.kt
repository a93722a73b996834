package home

import SYTEDOR.SplashStyle
import SYTEDOR.ThemeRegistry
import binding.SettingsObserver

/** The home's settings: the chosen play theme. */
object HomeSettings : SettingsObserver.Settings {
    var theme: SplashStyle? = null

    override fun load() {
        theme = ThemeRegistry.getCurrentTheme()
    }
}
