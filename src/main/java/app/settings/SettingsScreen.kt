/*
 * Builds the settings screen: a top bar with a back icon and a centered title, then three rounded
 * sections for the sound and vibration switches, the picture settings and the remaining options,
 * and finally the app version. Switch state is read from SettingsViewModel's uiState, and each
 * toggle is sent back to it as a SoundSwitch or VibrationSwitch event. The picture section uses a
 * view model taken from the hosting activity rather than from this screen. Tapping the version
 * text sets a remembered flag that is passed to SettingsDialog.
 */
package app.settings

import app.support.ads.AdUtils as UiEvent
import app.compose.navigation.clickableDebounced
import app.compose.navigation.clickableNoIndication
import app.compose.navigation.insetsPadding
import app.nav.navigateBack
import app.library.widget.IconImage
import app.library.widget.ScreenBackground
import app.promo.PictureResultViewModel
import app.promo.PictureSettingsSection
import app.resources.R
import app.settings.components.SettingSwitchItem
import app.settings.components.SettingsBackground
import app.settings.dialog.SettingsDialog
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.unit.getSp

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SettingsScreen() {
    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onSettingsScreenShown() }

    // Scoped to the hosting activity so it is shared with other screens
    val pictureResultViewModel: PictureResultViewModel =
        viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    // With no owner given, this view model is scoped to the nearest ViewModelStoreOwner, unlike
    // the activity-scoped one above.
    val viewModel: SettingsViewModel = viewModel()
    // Collection pauses while the lifecycle is below STARTED, so a state emitted in the background
    // is shown on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Shared with SettingsDialog and set by the version text; remember keeps it across
    // recompositions but not across configuration changes.
    val backHandled = remember { mutableStateOf(false) }

    // The outer Box lets ScreenBackground sit behind the scrolling-free Column that holds the
    // actual content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.ColorTokens.surface)
    ) {
        ScreenBackground()
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.settings_item_padding))
                .fillMaxSize()
        ) {
            // Fixed-height top bar; insetsPadding keeps it clear of system bars before the
            // vertical padding is added.
            Box(
                modifier = Modifier
                    .insetsPadding()
                    .padding(vertical = dimensionResource(R.dimen.top_bar_padding))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.top_bar_height))
            ) {
                // The back icon is aligned to the start while the title below is aligned to the
                // center of the same Box, so the title stays centered regardless of the icon's
                // width.
                IconImage(
                    R.drawable.icon_back_circle,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(dimensionResource(R.dimen.back_icon_size))
                        .clickableNoIndication { navigateBack() }
                )
                // 中间标题 - 绝对居中
                Text(
                    text = stringResource(R.string.settings),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    color = AppColors.ColorTokens.onSurface,
                    fontSize = dimensionResource(R.dimen.setting_title_text_size).getSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.IBM_Plex_Sans_Condensed_BOLD
                )
            }

            // Each section is wrapped in SettingsBackground and separated from the next by a
            // Spacer of the item padding height.
            SettingsBackground(null) {
                // isChecked comes from uiState rather than local state, so the displayed value
                // follows whatever the view model publishes after the event.
                SettingSwitchItem(
                    iconRes = R.drawable.icon_sound,
                    title = R.string.settings_sound,
                    isChecked = uiState.isSoundEnabled,
                    onCheckedChange = { viewModel.dispatch(SoundSwitch(it)) }
                )
                // Same pattern as the sound switch, dispatching a VibrationSwitch carrying the new
                // checked value.
                SettingSwitchItem(
                    iconRes = R.drawable.icon_vibrate,
                    title = R.string.settings_vibrate,
                    isChecked = uiState.isVibrationEnabled,
                    onCheckedChange = { viewModel.dispatch(VibrationSwitch(it)) }
                )
            }
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.settings_item_padding))
            )
            SettingsBackground(null) {
                // Receives the activity-scoped view model, so changes made here are visible to
                // other screens that share it.
                PictureSettingsSection(pictureResultViewModel)
            }
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.settings_item_padding))
            )
            SettingsBackground(null) {
                OtherSettingsSection()
            }
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.settings_item_version_margin_top))
            )
            // Version text
            Text(
                text = uiState.appVersion,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickableDebounced { backHandled.value = true },
                color = AppColors.ColorTokens.onSurfaceVariant,
                fontSize = dimensionResource(R.dimen.settings_item_version_text_size).getSp(),
                fontWeight = FontWeight.ExtraLight,
                fontFamily = AppTypography.IBM_Plex_Sans_Condensed_BOLD
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.settings_item_version_margin_bottom))
            )
        }
    }

    // Placed outside the Box so it is composed alongside the whole screen; it is given the flag
    // holder itself, not its value, and an empty lambda.
    SettingsDialog(backHandled) {}
}
