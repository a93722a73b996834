/*
 * Lays out the play screen's bar row and, in the same Box, the picture viewer and theme picker
 * overlays, each shown by its own boolean state. The border and picker flags are remembered here,
 * so they reset when the bar leaves composition. previewVisible comes from the caller and is
 * passed to the viewer so the viewer can close itself.
 */
package app.jigsaw.ui2

import SYTEDOR.SplashStyle
import SYTEDOR.ThemeRegistry
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.compose.navigation.clickableIfEnabled
import app.compose.navigation.insetsPadding
import app.jigsaw.detail.ActionCallback
import app.jigsaw.detail.PuzzleGame
import app.library.widget.IconImage
import app.player.PlaybackController
import app.resources.DimenIds
import app.jigsaw.ui.MultiBranchLambda

/** The play screen's top bar: back, clear, picture viewer, border-only and theme toggles; the picture and theme picker open under it. */
@Composable
fun PlayTopBar(vm: PuzzleGame, theme: MutableState<SplashStyle>, previewVisible: MutableState<Boolean>, playback: PlaybackController?, onBack: () -> Unit) {
    // Reading theme.value here makes a theme change recompose the whole bar with the new icons.
    val style = theme.value
    val border = remember { mutableStateOf(false) }
    val picker = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        Row(Modifier.insetsPadding().fillMaxWidth().height(dimensionResource(DimenIds.top_bar_height))
            .padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin)), verticalAlignment = Alignment.CenterVertically) {
            IconImage(style.splashIcons.backCircle, Modifier.size(dimensionResource(DimenIds.back_icon_size)).clickableIfEnabled(onClick = onBack))
            // The weighted spacer pushes the four action icons to the row's end, away from the
            // back icon.
            Spacer(Modifier.weight(1f))
            // Each of these factories returns a composable body that is called straight away with
            // the current composer.
            PlayTopBarButton(style, ActionCallback(1, vm))(currentComposer, 0)
            PlayTopBarIcon(previewVisible, style)(currentComposer, 0)
            PlayTopBarToggleIcon(border, style, vm.uiState.value.enableBorder, MultiBranchLambda(3, playback, vm))(currentComposer, 0)
            PlayTopBarToggle(picker, style)(currentComposer, 0)
        }
        AnimatedVisibility(previewVisible.value) { with(PuzzleViewerContent(style, vm.detail, previewVisible)) { invoke() } }
        // The overlays are later children of the Box, so wherever they overlap the row they are
        // drawn above it.
        AnimatedVisibility(picker.value) {
            // The picker gets its own open flag, the theme list, and a handler that holds the
            // theme state and vm.
            with(ThemePickerContent(picker, style, ThemeRegistry.themes, MultiBranchLambda(4, theme, vm), style)) { invoke() }
        }
    }
}
