package app.settings

import androidx.compose.runtime.Composer

/** The setting route's body: the settings screen. */
object SettingsContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = SettingsScreen()
}
