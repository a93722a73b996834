/*
 * Draws the settings rows and their card. SettingItem lays out an icon, a weighted title and an
 * optional ON/OFF label in one clickable row sized by dimension resources. SettingSwitchItem
 * reuses it and turns a tap into the opposite of the current value. SettingsBackground wraps the
 * rows in a white rounded column.
 */
package app.settings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.navigation.clickableNoIndication
import app.resources.R
import app.theme.AppColors
import app.theme.AppTypography

/** A settings row: icon, title and, when [isChecked] is given, an on/off label that taps flip. */
@Composable
fun SettingItem(iconRes: Int, title: Int, isChecked: Boolean? = null, onClick: () -> Unit) {
    // Clickable comes before padding, so the tap area spans the full row width, padding included.
    Row(
        Modifier.fillMaxWidth().height(dimensionResource(R.dimen.settings_item_height)).clickableNoIndication(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.settings_item_content_padding_horizontal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(iconRes), null, Modifier.size(dimensionResource(R.dimen.settings_item_icon_size)))
        // Weight 1f gives the title the leftover width, which pushes the ON/OFF label to the row's
        // end.
        Text(stringResource(title), Modifier.weight(1f).padding(start = dimensionResource(R.dimen.settings_item_title_start)), style = AppTypography.settingsItemStyle)
        if (isChecked != null) Text(if (isChecked) "ON" else "OFF", style = AppTypography.settingsSwitchStyle)
    }
}

/**
 * The row keeps no state of its own. A tap on OFF reports true, and the label changes only once
 * the caller stores that value.
 */
@Composable
fun SettingSwitchItem(iconRes: Int, title: Int, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SettingItem(iconRes, title, isChecked) { onCheckedChange(!isChecked) }

/** The rounded white card that groups settings rows. */
@Composable
fun SettingsBackground(modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) = Column(
    (modifier ?: Modifier).fillMaxWidth().background(AppColors.white, RoundedCornerShape(dimensionResource(R.dimen.settings_round))),
    content = content
)
