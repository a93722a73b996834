/*
 * Builds the play screen and the puzzle-detail overlay from state that callers own. PlayContent
 * reads the current style and two dimensions and keeps a scale and a finish flag. It then passes
 * these, with its own arguments, to ContentFromWave inside a full-size styled ContentBox.
 * ShowPuzzleDetail turns the isShow progress into an animating flag. It hands that flag to
 * DetailOverlayContent with the style provided as LocalWaveSpinner.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.puzzle.drag.BoardState
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceItem
import app.jigsaw.detail.PuzzleGame
import app.jigsaw.detail.LocalPlayState as LocalSplashStyle
import app.jigsaw.JigsawLevel
import puzzle.R
import spinner.LocalWaveSpinner
import widget.ContentBox

@Composable
fun PlayContent(
    viewModel: PuzzleGame,
    playState: BoardState,
    isFinished: State<Boolean>,
    jigsawData: JigsawLevel?,
    layoutList: SnapshotStateList<PieceItem>,
    bottomList: SnapshotStateList<PieceItem>,
    onAnimFinished: () -> Unit,
    topLayoutPosBottomInParent: State<Float>
) {
    val palette = LocalSplashStyle.current
    val levelPadding = dimensionResource(R.dimen.play_content_padding_horizontal)
    val topLimit = dimensionResource(R.dimen.play_piece_drag_top_limit_padding)
    val animScope = rememberCoroutineScope()
    // Starts at 1 and survives recomposition; ContentFromWave receives the state object itself, so
    // it can change the value.
    val scale = remember { mutableFloatStateOf(1f) }
    // Stays false until the level finishes, and nothing in this function sets it back to false.
    var isFirst: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Keyed on the value, so it reruns whenever finishing flips; a false value leaves the flag as
    // it is.
    LaunchedEffect(isFinished.value) {
        if (isFinished.value) isFirst.value = true
    }

    ContentBox(
        modifier = Modifier.fillMaxSize().background(
            palette.splashColors.background,
            shape = RectangleShape
        )
    ) {
        ContentFromWave(
            palette,
            playState,
            jigsawData,
            levelPadding,
            topLayoutPosBottomInParent,
            topLimit,
            isFinished,
            bottomList,
            layoutList,
            isFirst,
            viewModel,
            scale,
            onAnimFinished
        )
    }
}

@Composable
fun ShowPuzzleDetail(detail: JigsawDetail, isShow: State<Float>, onDismiss: () -> Unit) {
    val animScope = rememberCoroutineScope()
    // Derived from isShow alone: true while isShow is below 1.
    val izRunAnim = remember { derivedStateOf { isShow.value < 1f } }
    // Starts false so that the rise from 0 does not dismiss. With isShow at 0 nothing is called,
    // reaching 1 sets this flag, and a later drop to 0.9 calls onDismiss.
    val wasShown = remember { mutableStateOf(false) }

    // Runs on first composition and again on every change of izRunAnim; onDismiss is called only
    // when the overlay starts to hide after having been fully shown.
    LaunchedEffect(izRunAnim.value) {
        if (!izRunAnim.value) wasShown.value = true
        else if (wasShown.value) onDismiss()
    }

    // DetailOverlayContent and everything inside it read the current play style through
    // LocalWaveSpinner.
    CompositionLocalProvider(LocalWaveSpinner provides LocalSplashStyle.current) {
        DetailOverlayContent(isShow, izRunAnim, detail)
    }
}
