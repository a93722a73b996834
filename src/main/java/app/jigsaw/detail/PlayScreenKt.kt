/*
 * Runs the jigsaw play screen. PlayScreen checks that the detail and grid can be played, then
 * creates the game view model and the shared board, tip and overlay state, and passes that state
 * to the board layers, top bar, hint bar and content. The view model's state flow holds the
 * loading, success and finished phases; derived states read it, and a one-time effect waits for
 * the finished phase to play the finish sound and route to the complete screen. Leaving goes
 * through quitPlay, and hint ads go through showHintAd, whose callbacks add tips and start the
 * add-tip animation.
 */
package app.jigsaw.detail

import app.ads3.AdManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import bridge.AdBridgeInstance
import app.puzzle.drag.BoardState
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceItem as JigsawPiece
import app.library.widget.LoadingIndicator
import remoteconfig.RemoteConfig
import app.sound.SoundEffect
import melneTro.PuzzleStats
import app.sound.SoundPlayer
import app.jigsaw.GridPosition as PuzzleGrid
import app.jigsaw.JigsawHelper
import app.ui.action.FetchPhase
import app.ui.action.LoadData
import app.hints.ProgressState
import androidx.compose.foundation.clickable
import app.nav.navigateBack
import app.player.PlaybackController
import app.library.widget.AnimationConfig as AddTipAnimState
import app.dialog.model.RewardType as GiftType
import app.startup3.CompleteScreen
import app.startup3.DetailViewModel
import app.startup3.SelectScreen
import app.ui.action.AddTips
import app.ui.action.TryUseTips
import kotlinx.coroutines.flow.first
import com.facebook.appevents.iLlll1lIIL
import SYTEDOR.ThemeRegistry
import app.dialog.ConfirmDialog as GetTipsDialog
import app.jigsaw.ui2.TipTimer
import app.jigsaw.ui2.PlayContent
import app.jigsaw.ui2.TipsAnimation
import app.jigsaw.ui2.PlayTopBar
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.ui.DispatchLambda
import app.jigsaw.ui2.TipsTextContent
import guide.PlayGuideItem
import guide.drawGuideItem
import app.library.widget.IconImage
import app.resources.DimenIds

/**
 * Carries the active theme. The default is whatever ThemeRegistry returns when the local is read
 * without a provider; PlayScreen provides its playSettings value, so the bar and hint icons below
 * read that value instead.
 */
val LocalPlayState = compositionLocalOf { ThemeRegistry.getCurrentTheme() }

/**
 * Does nothing while loading, so back presses and quit taps during a load are dropped. A finished
 * puzzle goes straight back. An unfinished one hides the banner, clears the listener and, when the
 * remote flag is set, requests an exit ad before going back. Both paths mark the stats for
 * refresh.
 */
fun quitPlay(isLoading: State<Boolean>, isFinished: State<Boolean>) {
    if (!isLoading.value) {
        if (isFinished.value) {
            AdManager.getBannerHelper()?.listener = null
            navigateBack()
        } else {
            // Any Throwable from the bridge is caught so the exit still goes ahead.
            try {
                AdBridgeInstance.bridge()?.hideBanner()
            } catch (e: Throwable) {
                // Hiding the banner is best effort.
            }
            AdManager.getBannerHelper()?.listener = null
            if (RemoteConfig.interstitialAdExitTrigger) {
                AdManager.getBannerHelper()?.showAd("quit_paint")
            }
            navigateBack()
        }
        // Set after navigation is requested, on both the finished and unfinished paths.
        PuzzleStats.refreshPending = true
    }
}

@Composable
fun PlayScreen(detailProvider: () -> JigsawDetail?, rowColProvider: () -> PuzzleGrid?) {
    // Both providers are read again on every recomposition, so the loading indicator gives way to
    // the board once both values and a matching level exist.
    val detail = detailProvider()
    val grid = rowColProvider()
    // Only a known grid with a loaded image can be played.
    if (detail == null || grid == null || detail.bean.srcUrl.isNullOrEmpty() ||
        JigsawHelper.LEVELS.firstOrNull { it.cols == grid.cols && it.rows == grid.rows } == null
    ) {
        LoadingIndicator(Modifier)
        return
    }
    // Written on every composition that passes the check, and again on resume, so the piece count
    // stays tied to the grid.
    detail.attr.piece = grid.totalPieces
    // Analytics runs once for each distinct detail, not on every recomposition.
    LaunchedEffect(detail) {
        DetailAnalyticsLambda(detail)
    }
    // viewModel returns the existing instance for this owner, so the factory's detail and grid are
    // used only when that instance is first created.
    val viewModel: PuzzleGame = viewModel(factory = GameViewModelFactory(detail, grid))
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Each derived state recomputes from the collected state, and readers recompose only when the
    // result changes. placedCount counts pieces with isPlaced and falls back to 0 while there is
    // no jigsaw data.
    val isLoading = remember { derivedStateOf { uiState.value.state == FetchPhase.Loading } }
    val placedCount = remember { derivedStateOf { uiState.value.jigsawData?.pieceList?.count { it.isPlaced } ?: 0 } }
    val isBoardReady = remember { derivedStateOf { uiState.value.state == FetchPhase.Success } }
    val isFinished = remember { derivedStateOf { uiState.value.state == FetchPhase.Finished } }
    val isPaused = remember { mutableStateOf(false) }
    val tipCount = remember { mutableIntStateOf(0) }
    val layer4Pieces = remember { SnapshotStateList<JigsawPiece>() }
    val allPiecesSnapshot = remember { SnapshotStateList<JigsawPiece>() }
    val overlayerList = remember { SnapshotStateList<JigsawPiece>() }
    val dragLayerList = remember { SnapshotStateList<JigsawPiece>() }
    // remember has no keys, so the first BoardState and the scope it captured are kept for the
    // whole time the screen is composed.
    val boardState = rememberCoroutineScope().let { scope -> remember { BoardState(viewModel, scope) } }
    // The guide controller exists only when the guide is enabled; every user below takes it as
    // nullable.
    val currentPlayback = if (PuzzleStats.isGameGuideEnabled()) {
        rememberCoroutineScope().let { scope -> remember { PlaybackController(boardState, scope) } }
    } else {
        null
    }
    val gestureVersion = remember { mutableStateOf(true) }
    val previewVisible = remember { mutableStateOf(false) }
    val rewardPromptDismissed = remember { mutableStateOf(false) }
    val playSettings = remember { mutableStateOf(ThemeRegistry.getCurrentTheme()) }
    val tipRunning = remember { mutableStateOf(false) }
    val tipExpired = remember { mutableStateOf(false) }
    val playTip = remember { TipTimer(tipRunning, tipExpired) }
    val playBannerHost = remember { AddTipAnimState() }
    val dragOffset = remember { mutableStateOf(Offset.Zero) }
    val showWelcome = remember { mutableStateOf(false) }
    // True only when the welcome is hidden, loading is over and the screen is not paused.
    // PlayBoardLayers starts and cancels the tip timer from this value.
    val scoreTipVisible = remember {
        derivedStateOf { !showWelcome.value && !isLoading.value && !isPaused.value }
    }
    val puzzleCompleted = remember { mutableStateOf(false) }
    val claimingReward = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once on entry. A puzzle that is already finished on entry does
    // not open the complete screen; the effect waits for a later finish and opens it then.
    LaunchedEffect(Unit) {
        if (!isFinished.value) {
            // first suspends until a state in the Finished phase is emitted. If the screen leaves
            // composition before then, the effect is cancelled and no complete screen opens.
            viewModel.state.first { it.state == FetchPhase.Finished }
            openCompleteScreen(detail)
        }
    }
    // Emits no UI; it only starts the tip-timer and event-collection effects with the shared
    // state.
    PlayBoardLayers(
        viewModel,
        boardState,
        currentPlayback,
        scoreTipVisible,
        playTip,
        layer4Pieces,
        allPiecesSnapshot,
        gestureVersion,
        previewVisible,
        rewardPromptDismissed,
        showWelcome,
        playBannerHost,
        puzzleCompleted,
        claimingReward,
    )
    // Requests the puzzle data once for each detail.
    LaunchedEffect(detail) {
        viewModel.handleIntent(LoadData.INSTANCE)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to the current lifecycle owner and removed on dispose, so a new owner
    // gets a fresh observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Pausing also turns scoreTipVisible false, and the timer and guide playback
                    // are stopped right away.
                    isPaused.value = true
                    playTip.cancel()
                    currentPlayback?.stop()
                }
                Lifecycle.Event.ON_RESUME -> {
                    isPaused.value = false
                    // The piece count is restored on resume only when the welcome is not showing.
                    if (!showWelcome.value) {
                        detail.attr.piece = grid.totalPieces
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    run {
        // Back closes one layer at a time, in order: first a set rewardPromptDismissed flag is
        // cleared, then the preview is closed, then quitPlay runs. For example, with the preview
        // open, the first back press closes it and the second one quits.
        BackHandler {
            when {
                rewardPromptDismissed.value -> rewardPromptDismissed.value = false
                previewVisible.value -> previewVisible.value = false
                else -> quitPlay(isLoading, isFinished)
            }
        }
    }
    CompositionLocalProvider(LocalPlayState provides playSettings.value) {
        PlayTopBar(viewModel, playSettings, previewVisible, currentPlayback) { quitPlay(isLoading, isFinished) }
        // The hint bar gets its own remembered showTips flag, so the dialog state is kept across
        // recompositions.
        PlayTipsBar(viewModel, isLoading, isFinished, remember { mutableStateOf(false) }, playBannerHost, playTip)
        // jigsawData is null until loading succeeds; PlayContent receives the value as it stands
        // at this composition.
        PlayContent(
            viewModel,
            boardState,
            isFinished,
            uiState.value.jigsawData,
            layer4Pieces,
            allPiecesSnapshot,
            {},
            remember { mutableFloatStateOf(0f) },
        )
        // When the animation ends it hides the add-tip banner through the shared host state.
        TipsAnimation(Modifier, playBannerHost) { playBannerHost.visible.value = false }
        // The play guide's hand over the piece it drags from the tray
        @Suppress("UNCHECKED_CAST")
        currentPlayback?.let { drawGuideItem(it.currentPiece as MutableState<PlayGuideItem?>) }
    }
}

/**
 * Requests a hint through an ad. popped selects the popup placement and the Popup progress source;
 * otherwise the zoom placement and the Zoom source are used. Nothing happens when the ad manager
 * has no helper.
 */
fun showHintAd(
    viewModel: PuzzleGame,
    disPlayAds: MutableState<Boolean>,
    addTipAnimState: AddTipAnimState,
    popped: Boolean,
) {
    val giftType = GiftType.NGift
    val placement = if (popped) "hint_popped" else "hint_zoomIn"
    val rewardKey = if (popped) "2hint" else "1hint"
    val source = if (popped) ProgressState.Popup else ProgressState.Zoom
    val rewardedAd = AdManager.getInterstitialHelper()
    if (rewardedAd != null) {
        // One callback clears this listener and sets disPlayAds to false. The other sends AddTips
        // for the chosen source and starts the add-tip animation.
        rewardedAd.listener = object : iLlll1lIIL() {
            override fun IiIIL11IIlL1l() {
                rewardedAd.listener = null
                disPlayAds.value = false
            }
            override fun MelneTro1l1ll() {
                viewModel.handleIntent(AddTips(source))
                // num is set before start, so the animation shows the number of tips the source
                // adds.
                addTipAnimState.num = source.count
                addTipAnimState.start()
            }
        }
        // The listener is attached before showAd, so callbacks raised while the ad shows reach it.
        rewardedAd.showAd(placement)
    }
}

@Composable
fun HintTipsPopup(
    viewModel: PuzzleGame,
    isLoading: State<Boolean>,
    isFinished: State<Boolean>,
    showTips: MutableState<Boolean>,
    addTipAminState: AddTipAnimState,
    disPlayAds: MutableState<Boolean>,
) {
    // The get-tips dialog is offered only while a puzzle is actually in play; confirming it runs
    // the popup variant of the hint ad.
    if (!isLoading.value && !isFinished.value) {
        GetTipsDialog(showTips) {
            showHintAd(viewModel, disPlayAds, addTipAminState, true)
        }
    }
}

/** The hint button under the top bar with the hints left (the ad icon when none are); a tap asks for a hint. */
@Composable
fun PlayTipsBar(
    viewModel: PuzzleGame,
    isLoading: State<Boolean>,
    isFinished: State<Boolean>,
    showTips: MutableState<Boolean>,
    addTipAminState: AddTipAnimState,
    playTip: TipTimer,
) {
    val style = LocalPlayState.current
    // The hint count is read from the view model's uiState on each composition.
    val count = viewModel.uiState.value.tipsCount
    Row(Modifier.fillMaxWidth().padding(end = dimensionResource(DimenIds.play_top_bar_tips_padding_end))) {
        Spacer(Modifier.weight(1f))
        // A tap is forwarded to a DispatchLambda built with the tip timer and the view model.
        Row(Modifier.clickable(onClick = DispatchLambda(5, playTip, viewModel)::invoke), verticalAlignment = Alignment.CenterVertically) {
            // The tips icon shows when hints remain, and the ad icon shows at zero.
            IconImage(if (count > 0) style.splashIcons.tips else style.splashIcons.tipsAd, Modifier.size(dimensionResource(DimenIds.play_top_bar_item_size)))
            // Keyed on the count's text, so a change such as 3 to 2 plays the content transition.
            AnimatedContent(count.toString(), content = TipsTextContent(style))
        }
    }
    HintTipsPopup(viewModel, isLoading, isFinished, showTips, addTipAminState, remember { mutableStateOf(false) })
}

@Composable
fun PlayBoardLayers(
    vm: PuzzleGame,
    state: BoardState,
    currentPlayback: PlaybackController?,
    scoreTipVisible: State<Boolean>,
    playTip: TipTimer,
    layer4Pieces: SnapshotStateList<JigsawPiece>,
    allPiecesSnapshot: SnapshotStateList<JigsawPiece>,
    gestureVersion: MutableState<Boolean>,
    previewVisible: MutableState<Boolean>,
    rewardPromptDismissed: MutableState<Boolean>,
    showWelcome: MutableState<Boolean>,
    playBannerHost: AddTipAnimState,
    puzzleCompleted: MutableState<Boolean>,
    claimingReward: MutableState<Boolean>,
) {
    // Keyed on the visibility value, so each change relaunches the effect: true starts the tip
    // timer and false cancels it.
    LaunchedEffect(scoreTipVisible.value) {
        if (scoreTipVisible.value) {
            playTip.start()
        } else {
            playTip.cancel()
        }
    }
    // Keyed on Unit, so play events are collected once, for as long as the layers stay composed,
    // and handlers write into the shared state passed in.
    LaunchedEffect(Unit) {
        collectPlayEvents(
            vm,
            layer4Pieces,
            allPiecesSnapshot,
            currentPlayback,
            state,
            claimingReward,
            playTip,
            showWelcome,
            playBannerHost,
            previewVisible,
            rewardPromptDismissed,
            gestureVersion,
            puzzleCompleted,
        )
    }
}

@Composable
fun StepActions(modifier: Modifier, viewModel: PuzzleGame, step: Int) {
    Row(modifier = modifier.padding(start = 20.dp, bottom = 200.dp)) {
        Image(
            Icons.Filled.PlayArrow,
            null,
            Modifier.size(60.dp).clickable(onClick = { viewModel.handleIntent(TryUseTips(step, true)) }),
        )
        Image(
            Icons.Filled.Check,
            null,
            Modifier.padding(start = 40.dp).size(60.dp).clickable(onClick = { viewModel.handleIntent(TryUseTips(step, false)) }),
        )
    }
}

fun openCompleteScreen(detail: JigsawDetail) {
    SoundPlayer.play(SoundEffect.Finished)
    val route = CompleteScreen.COMPLETE_SCREEN.route
    // The detail is stored on the shared holder before navigating, so the complete screen can read
    // it when it opens; the finish sound plays first.
    DetailViewModel.jigsawDetail = detail
    DetailViewModel.navigate(route, SelectScreen.SELECT_SCREEN.route, true)
}
