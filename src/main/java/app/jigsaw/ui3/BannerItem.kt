package app.jigsaw.ui3

import SYTEDOR.ThemeRegistry
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.promo.PictureResultBanner
import app.promo.PictureResultViewModel
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The complete screen for the picture the provider gives: the decor shows after 1020 ms, the quit
 * interstitial is allowed after 2000 ms, and the ad listeners are cleared on leaving; the save and
 * share sheet shows over it.
 */
@Composable
fun BannerItem(detailProvider: () -> JigsawDetail?) {
    val detail = detailProvider() ?: return
    val viewModel: PictureResultViewModel = viewModel()
    val showDecor = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0f) }
    val dialogState = remember { mutableStateOf(false) }
    LaunchedEffect(detail) { DelayedShowShort(showDecor)(this) }
    LaunchedEffect(detail) { DelayedShowLong(dialogState)(this) }
    DisposableEffect(detail) { ListenerClearEffect() }
    Box(Modifier.fillMaxSize()) {
        CompleteScreenContent(ThemeRegistry.getCurrentTheme(), detail, viewModel, showDecor, progress, dialogState)
            .invoke(this, currentComposer, 0)
        // The save and share buttons' sheet and results
        PictureResultBanner(viewModel.uiState.value, viewModel)
    }
}
