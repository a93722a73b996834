/*
 * Draws the whole puzzle play screen inside a Box as one composable lambda. Layers are emitted in
 * a fixed order: play content, top bar items, an optional level badge, the bottom bar, the dialog,
 * selection and button panels, overlay items, an optional win playback layer, an optional back
 * layer, and last the exit panel. Callbacks passed to children are held in composer slots. Those
 * keyed on viewModel, timer, detail or the playback controller are rebuilt when those instances
 * change, and the rest are built once. Which optional layers appear depends on settingsState,
 * showWin and backVisible.
 */
package app.jigsaw.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.jigsaw.GameCallbacks
import app.jigsaw.JigsawLevel
import app.jigsaw.actions.IntStateCallback
import app.jigsaw.actions.PairAction
import app.jigsaw.actions.PairCallback
import app.jigsaw.ui.ButtonLabels
import app.jigsaw.ui.LimitReBoxKt
import app.jigsaw.ui.SelectionOverlayContent
import app.jigsaw.ui2.BottomBarKt
import app.jigsaw.ui2.ExitPanelKt
import app.jigsaw.ui2.PlayScreenKt
import app.jigsaw.ui2.PlaybackContent
import app.jigsaw.ui2.StateAction
import app.jigsaw.ui2.StateUpdater
import app.jigsaw.ui2.TipTimer
import app.jigsaw.viewstate.JigsawViewState
import app.player.PlaybackController
import app.puzzle.drag.BoardState
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The Compose runtime calls invoke with the BoxScope, the Composer and a change bitmask. Every
 * state object used by the layers comes in through the constructor.
 */
class JigsawDetailLayout(
    private val viewModel: PuzzleGame,
    private val actionHandler: BoardState,
    private val uiState: State<*>,
    private val gameCallbacks: GameCallbacks,
    private val pieces: SnapshotStateList<*>,
    private val history: SnapshotStateList<*>,
    private val detail: JigsawDetail,
    private val currentIndex: MutableIntState,
    private val level: JigsawLevel,
    private val isDialogVisible: MutableState<*>,
    private val isLoading: MutableState<*>,
    private val selectedPieces: MutableState<*>,
    private val showHint: MutableState<*>,
    private val lifecycleCallback: PlaybackController?,
    private val timer: TipTimer,
    private val showWin: MutableState<Boolean>,
    private val backVisible: MutableState<Boolean>,
    private val gameState: ButtonLabels,
    private val topBarItems: SnapshotStateList<*>,
    private val settingsState: State<JigsawViewState>,
    private val hintState: State<*>,
    private val showExit: MutableState<*>,
    private val isRestart: MutableState<*>,
    private val progressInfo: MutableState<*>,
    private val menuVisible: MutableState<*>,
    private val overlayItems: SnapshotStateList<*>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        // Mask 6 holds the change bits for p1. If the caller left them unset, they are filled from
        // p2.changed(p1): 4 means changed and 2 means the same.
        val dirty = if ((p3 and 6) == 0) p3 or (if (p2.changed(p1)) 4 else 2) else p3
        // The whole body is skipped only when p1 is reported unchanged (18 under mask 19) and the
        // composer allows skipping. Every layer below then keeps its previous output.
        if ((dirty and 19) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }

        // DetailAction is rebuilt only when detail is a different instance. Otherwise the stored
        // one is reused, so PlayContent receives the same lambda across recompositions.
        p2.startReplaceGroup(-1797490591)
        val detailChanged = p2.changedInstance(detail)
        var detailValue = p2.rememberedValue()
        if (detailChanged || detailValue === Composer.Empty) {
            detailValue = DetailAction(detail, 0)
            p2.updateRememberedValue(detailValue)
        }
        val onDetailAction = detailValue as Function0<*>
        p2.endReplaceGroup()
        PlayScreenKt.PlayContent(
            viewModel,
            actionHandler,
            uiState,
            gameCallbacks,
            pieces,
            history,
            onDetailAction,
            currentIndex,
            p2,
            12804480
        )

        val fillMaxSize = Modifier.fillMaxSize()
        LimitReBoxKt.LimitReBox(
            fillMaxSize, null,
            composableLambda(p2, -362753754, true, ListContentLambda(topBarItems, 1)), p2, 390, 2
        )

        p2.startReplaceGroup(-1797478258)
        val levelBadgeLocal = LevelBadgeKt.LocalLevelBadge
        // The replace group around the badge keeps slot positions aligned whether the badge is
        // shown or not. showOverlay is read again on every recomposition.
        if (settingsState.value.showOverlay) {
            LevelBadgeKt.LevelBadge(
                with(p1) { Modifier.align(Alignment.Companion.TopEnd) },
                viewModel,
                level.badge,
                p2,
                0
            )
        }
        p2.endReplaceGroup()

        val toolbarEnabled = settingsState.value.toolbarEnabled
        val toolbarCount = settingsState.value.toolbarCount

        // This action has no key, so the PairAction keeps the uiState and hintState it captured on
        // first composition, even if later invocations carry other instances.
        p2.startReplaceGroup(-1797453267)
        var hintValue = p2.rememberedValue()
        if (hintValue === Composer.Empty) {
            hintValue = PairAction(4, uiState, hintState)
            p2.updateRememberedValue(hintValue)
        }
        val onHintAction = hintValue as Function0<*>
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797448681)
        val viewModelChanged = p2.changedInstance(viewModel)
        var viewModelValue = p2.rememberedValue()
        if (viewModelChanged || viewModelValue === Composer.Empty) {
            viewModelValue = ViewModelAction(1, viewModel)
            p2.updateRememberedValue(viewModelValue)
        }
        val onViewModelAction = viewModelValue as Function0<*>
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797424828)
        // Uses or instead of || so that both changedInstance calls always run. Each call reads and
        // updates a slot, and skipping the second would shift later slots.
        val playbackChanged = p2.changedInstance(lifecycleCallback) or p2.changedInstance(viewModel)
        var playbackValue = p2.rememberedValue()
        if (playbackChanged || playbackValue === Composer.Empty) {
            playbackValue = PairCallback(3, lifecycleCallback, viewModel)
            p2.updateRememberedValue(playbackValue)
        }
        val onPlaybackAction = playbackValue as Function1<*, *>
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797443508)
        // The same pattern applies here: the timer action is rebuilt if either the timer or the
        // viewModel instance changes.
        val timerChanged = p2.changedInstance(timer) or p2.changedInstance(viewModel)
        var timerValue = p2.rememberedValue()
        if (timerChanged || timerValue === Composer.Empty) {
            timerValue = PairAction(5, timer, viewModel)
            p2.updateRememberedValue(timerValue)
        }
        val onTimerAction = timerValue as Function0<*>
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797429120)
        // Like the hint action, this updater and the index updater below are built once and keep
        // the showExit and currentIndex objects from first composition.
        var exitUpdateValue = p2.rememberedValue()
        if (exitUpdateValue === Composer.Empty) {
            exitUpdateValue = StateUpdater(showExit, 1)
            p2.updateRememberedValue(exitUpdateValue)
        }
        val onExitUpdate = exitUpdateValue as Function1<*, *>
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797417081)
        var indexValue = p2.rememberedValue()
        if (indexValue === Composer.Empty) {
            indexValue = IntStateCallback(currentIndex, 2)
            p2.updateRememberedValue(indexValue)
        }
        val onIndexUpdate = indexValue as Function1<*, *>
        p2.endReplaceGroup()

        // BottomBar receives the five callbacks built above, together with the toolbar flag and
        // count read from settingsState in this pass.
        BottomBarKt.BottomBar(
            null,
            actionHandler,
            uiState,
            isDialogVisible,
            isLoading,
            toolbarEnabled,
            selectedPieces,
            toolbarCount,
            showHint,
            onHintAction,
            onViewModelAction,
            onPlaybackAction,
            onTimerAction,
            onExitUpdate,
            onIndexUpdate,
            p2,
            907570560,
            27648
        )

        // The dialog, selection overlay and button panel layers are emitted in that order after
        // the bottom bar, each through its own composable lambda key.
        LimitReBoxKt.LimitReLayer(
            composableLambda(p2, 1733003700, true, DialogContent(p1, detail, isDialogVisible, actionHandler)),
            p2, 6
        )
        LimitReBoxKt.LimitReLayer(
            composableLambda(p2, 789728875, true, SelectionOverlayContent(selectedPieces, isRestart, viewModel, 1)),
            p2, 6
        )
        LimitReBoxKt.LimitReLayer(
            composableLambda(
                p2, -666684180, true,
                ButtonPanelContent(viewModel, hintState, uiState, progressInfo, gameState, menuVisible)
            ),
            p2, 6
        )
        LimitReBoxKt.LimitReBox(
            fillMaxSize, null,
            composableLambda(p2, 1106477405, true, ListContentLambda(overlayItems, 0)), p2, 390, 2
        )

        p2.startReplaceGroup(-1797357858)
        // The win playback layer needs both the flag and a controller. With a null controller
        // nothing is drawn, even when showWin is true.
        if (showWin.value && lifecycleCallback != null) {
            LimitReBoxKt.LimitReBox(
                fillMaxSize, null,
                composableLambda(p2, -1773987592, true, PlaybackContent(lifecycleCallback, 2)), p2, 390, 2
            )
        }
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797348928)
        // BackContent is given the same backVisible state that decides whether this layer is
        // emitted at all.
        if (backVisible.value) {
            LimitReBoxKt.LimitReLayer(
                composableLambda(p2, 649614087, true, BackContent(backVisible)),
                p2, 6
            )
        }
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1797326721)
        var exitValue = p2.rememberedValue()
        // The exit action has no key, so it is built once around the first showExit it sees.
        // ExitPanel is emitted after every other layer.
        if (exitValue === Composer.Empty) {
            exitValue = StateAction(showExit, 16)
            p2.updateRememberedValue(exitValue)
        }
        val onExitAction = exitValue as Function0<*>
        p2.endReplaceGroup()
        ExitPanelKt.ExitPanel(null, gameState, onExitAction, p2, 384)
    }
}
