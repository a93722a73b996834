/*
 * Each row builds its intent when tapped, using the context that was read once during composition.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.provider.LazyProvider
import app.resources.R
import app.settings.components.SettingItem

/** The settings card of the app itself: rate it on its store page, or share it. */
@Composable
fun PictureSettingsSection(vm: PictureResultViewModel) {
    val context = LocalContext.current
    SettingItem(R.drawable.icon_setting_rate, R.string.settings_rate_us, null) {
        // LazyProvider(0) must yield a String; any other value makes this cast throw when the row
        // is tapped.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LazyProvider(0)() as String)))
    }
    SettingItem(R.drawable.icon_setting_share, R.string.settings_share, null) {
        // createChooser makes the system show its app picker, and a null title leaves the picker's
        // default heading.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.settings_share_text))
        context.startActivity(Intent.createChooser(send, null))
    }
}
