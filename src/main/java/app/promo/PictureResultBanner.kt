package app.promo

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coins.CoinCounter
import app.coins.scene.ListHeaderState
import app.coins.ui.SceneContent
import app.dialog.action.ScreenState
import app.dialog.action.ShowPromosAction
import app.model.LottieSource
import androidx.compose.runtime.MutableState
import app.jigsaw.progress.ProgressActionHandler
import app.library.widget.ShareSaveDialogs
import dialogdata.ListUiModel
import ads.reward.ui.showRewardDialog
import app.jigsaw.ui.MultiBranchLambda
import dialogdata.EventPayload

/**
 * The host of the picture result actions: dialog states, the coins dialog, the share or save
 * sheet, rewarded ads and the result toasts; ShowPromos runs the welcome promos (holiday animation
 * or rating prompt). A reward's coin flight shows over it until it lands.
 */
@Composable
fun PictureResultBanner(uiState: ScreenState, viewModel: PictureResultViewModel) {
    val scope = rememberCoroutineScope()
    val coinFly: ListHeaderState = viewModel(LocalContext.current as ComponentActivity)
    val payloads = remember { List(4) { mutableStateOf<Any?>(null) } }
    val flags = remember { List(8) { mutableStateOf(false) } }
    val lottie = remember { mutableStateOf<LottieSource?>(null) }
    LaunchedEffect(viewModel) {
        val collector = ResultStateCollector(payloads[0], flags[0], payloads[1], flags[1], scope, coinFly, flags[2], flags[3], payloads[2], flags[4], payloads[3], flags[5])
        viewModel.actionFlow.collect {
            collector.emit(it)
            if (it === ShowPromosAction) welcomePromo(flags[2].value, lottie, flags[6], flags[3], flags[7])
        }
    }
    // The coins dialog: its button plays the rewarded ad that grants the payload
    showRewardDialog(flags[0], payloads[0].value as EventPayload?) { MultiBranchLambda(10, scope, coinFly)(it) }
    // The share or save sheet of a picture, with its remove-watermark button
    @Suppress("UNCHECKED_CAST")
    ShareSaveDialogs.RemoveWatermarkDialog(flags[5], payloads[3] as MutableState<ListUiModel?>, ProgressActionHandler(viewModel, 2), ProgressActionHandler(viewModel, 3))
    val flight = coinFly.itemFlow.collectAsState().value
    val lastFlight = remember { mutableStateOf(flight) }
    if (flight != null) lastFlight.value = flight
    AnimatedVisibility(flight != null) {
        SceneContent(remember(lastFlight.value) { mutableStateOf(lastFlight.value!!) }, CoinCounter.coins, { coinFly.itemFlow.value = null }, {}, {})(this)
    }
}
