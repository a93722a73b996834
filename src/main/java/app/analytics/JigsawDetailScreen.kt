/*
 * Renders the jigsaw detail screen: a top bar with a loading indicator while the provided detail
 * is null, and otherwise a top bar, a reward panel, a level selector and an optional guide
 * overlay. The chosen level lives in one remembered state that the panel and selector both read
 * through lambdas, and selector changes are also forwarded to a queue view model that starts the
 * game. A guide state is created only when the remaining count is zero or less, shown when the
 * detail changes and hidden when the effect is disposed. Events collected from the queue drive the
 * loading state that the dialog shares.
 */
package app.analytics

import app.guide.GuideOverlay
import app.guide.GuideState
import app.jigsaw.GridPosition
import app.jigsaw.JigsawHelper
import app.jigsaw.ui.DetailDialog
import app.jigsaw.ui.DetailTopBar
import app.jigsaw.ui.LevelSelector
import app.dialog.RewardPanel
import app.library.widget.LoadingIndicator
import app.promo.PictureResultViewModel
import app.dialog.action.ShareSaveDialogEvent
import dialogdata.ListUiModel
import app.resources.R
import melneTro.PuzzleStats
import app.theme.AppColors

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renleria.puzzle.data.model.JigsawDetail

@Composable
fun DetailScreen(detailProvider: () -> JigsawDetail?) {
    val detail = detailProvider()

    // Returning early means none of the state below is created until a detail arrives, so it is
    // first built from a non-null detail.
    if (detail == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.screenBackground, RectangleShape)
        ) {
            DetailTopBar(Modifier.align(Alignment.TopStart))
            LoadingIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
            )
        }
        return
    }

    // Activity-scoped view model, shared with the hosting activity
    val activity = LocalContext.current as ComponentActivity
    val resultViewModel: PictureResultViewModel = viewModel(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )

    // The initializer runs only when the owner holds no queue yet, so the queue keeps the detail
    // it was first created with.
    val pendingPostViewModel: PendingPostQueue = viewModel { PendingPostQueue(detail) }

    // Remembered without a key, so this is worked out once; it is null when no level's piece total
    // equals the detail's piece count.
    val initialGridPos: GridPosition? = remember {
        JigsawHelper.LEVELS.firstOrNull { it.totalPieces == detail.attr.piece }
    }

    val defaultGridPos: GridPosition = initialGridPos ?: run {
        PieceResolver.findPiece(detail)
    }

    // The selection starts from the resolver, so it can differ from defaultGridPos when a level
    // matched the piece count.
    val levelState = remember {
        mutableStateOf(PieceResolver.findPiece(detail))
    }
    val loadingState = remember { mutableStateOf<Boolean>(false) }
    // Evaluated once, so a remaining count of 0 gives true here and later count changes do not add
    // or remove the guide.
    val hasConsumedLimitState = remember { mutableStateOf<Boolean>(PuzzleStats.remainingCount() <= 0) }

    val animatedState = if (hasConsumedLimitState.value) {
        val scope = rememberCoroutineScope()
        remember { GuideState(scope) }
    } else null

    // Keyed on the detail, so the guide is shown again for each new detail.
    LaunchedEffect(detail) {
        animatedState?.show(detail)
    }
    DisposableEffect(detail) {
        onDispose { animatedState?.hide() }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.contentBackground, RectangleShape)
        ) {
            DetailTopBar(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )

            val horizontalMargin = dimensionResource(R.dimen.default_horizontal_margin)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true)
            ) {
                RewardPanel(
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = horizontalMargin),
                    detail,
                    defaultGridPos,
                    { levelState.value },
                    { resultViewModel.handleIntent(ShareSaveDialogEvent(ListUiModel(it, false))) }
                )
            }

            LevelSelector(
                detail,
                JigsawHelper.LEVELS,
                defaultGridPos,
                { levelState.value },
                { level: GridPosition ->
                    levelState.value = level
                    // Local state and the queue are updated together so the panel and the queue
                    // see the same level.
                    pendingPostViewModel.onLevelChanged(level)
                },
                { pendingPostViewModel.startGame(initialGridPos, levelState.value) },
                animatedState
            )
        }

        // Drawn after the column inside the same box, so the overlay sits on top of it.
        if (animatedState != null && animatedState.visible.value) {
            GuideOverlay(animatedState.target)
        }
    }

    // The dismiss callback puts the selection back to the matched level, or to the resolver's
    // result when none matched.
    DetailDialog(
        loadingState,
        { levelState.value = initialGridPos ?: PieceResolver.findPiece(detail) }
    )

    ObserveViewModel(pendingPostViewModel, loadingState)
}

@Composable
fun ObserveViewModel(
    viewModel: PendingPostQueue,
    loadingState: MutableState<Boolean>
) {
    // Keyed on Unit, so collection starts once and is cancelled when this composable leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.collectEvents(loadingState)
    }
}
