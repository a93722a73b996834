package app.settings

import androidx.compose.runtime.Composable
import app.provider.LazyProvider
import app.resources.R
import app.settings.components.SettingItem

/** The privacy row (the debug screen while debug mode is on) and the terms row. */
@Composable
fun OtherSettingsSection() {
    SettingItem(R.drawable.icon_privacy, R.string.settings_privacy) { LazyProvider(17)() }
    SettingItem(R.drawable.icon_service, R.string.settings_service) { LazyProvider(18)() }
}

/** Logs the settings page display. */
suspend fun onSettingsScreenShown() {
    SettingsPageDisplayLambda(2, null).invokeSuspend(Unit)
}
