/*
 * Applies each UiAction from a flow to Compose state and to the board's drag and animation
 * machinery. Init and update actions replace the layout and tray lists wholesale. The guide action
 * builds a looping chain of drag steps on the playback controller. Clear and place actions launch
 * per-piece animation jobs in the board's coroutine scope and schedule a delayed callback to
 * re-enable piece groups. The remaining actions flip visibility flags. The collector keeps no
 * state of its own: everything it changes lives in the objects passed to its constructor.
 */
package app.jigsaw.detail

import app.jigsaw.DragState
import app.jigsaw.ui2.PieceGroupEnableCallback
import app.jigsaw.ui2.TipTimer
import app.library.widget.AnimationConfig
import app.player.PlaybackController
import app.puzzle.drag.BoardState
import app.puzzle.drag.PieceFadeJob
import app.puzzle.drag.PlacePieceJob
import app.puzzle.drag.ReturnPieceJob
import app.puzzle.drag.SettleLayoutJob
import guide.PlayGuideItem
import app.guide.step.DragTarget
import app.guide.step.DropTarget
import app.ui.action.UiAction
import app.ui.action.ClearLayout
import playaction.NoHint
import app.ui.action.HideLoading
import app.ui.action.PiecePlaced
import app.ui.action.Finished
import app.ui.action.PlayExit
import app.ui.action.PlayInit
import app.ui.action.PlaceNexPiece
import app.ui.action.DropInBottomList
import app.ui.action.ShowFinish
import app.ui.action.ShowHint
import app.ui.action.ShowPlayGuide2
import app.ui.action.UpdateBottomList
import app.ui.action.UpdateLayoutList
import app.ui.action.LayoutList
import app.ui.action.BottomList
import melneTro.PuzzleStats
import common.TaskScheduler
import record.TaskKey
import app.puzzle.drag.ToastDelayJob
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PieceEventCollector(
    private val pieces: SnapshotStateList<PieceItem>,
    private val placedPieces: SnapshotStateList<PieceItem>,
    private val guideState: PlaybackController?,
    private val puzzleActions: BoardState,
    private val isProcessing: MutableState<Boolean>,
    private val boardController: TipTimer,
    private val viewModel: PuzzleGame,
    private val isGridVisible: MutableState<Boolean>,
    private val dragScope: AnimationConfig,
    private val isHintVisible: MutableState<Boolean>,
    private val isAutoSolve: MutableState<Boolean>,
    private val isFinished: MutableState<Boolean>,
    private val isResultVisible: MutableState<Boolean>
) : FlowCollector<UiAction> {

    /**
     * The when is used as a statement, so any action type not listed here is collected with no
     * effect.
     */
    override suspend fun emit(value: UiAction) {
        when (value) {
            is PlayInit -> {
                // Each list is cleared before refilling, so it ends up holding exactly the
                // action's contents rather than appending to what was there.
                pieces.clear()
                pieces.addAll(value.layoutList)
                placedPieces.clear()
                placedPieces.addAll(value.bottomList)
                // Guide playback is optional; when a controller exists, it is flagged to resume
                // and then resumed.
                guideState?.shouldResume = true
                guideState?.resume()
            }

            is ShowPlayGuide2 -> {
                // The fade job is launched with an empty completion block, and isProcessing is set
                // at once without waiting for the fade to finish.
                puzzleActions.coroutineScope.launch { PieceFadeJob(puzzleActions) {} }
                isProcessing.value = true
                if (guideState != null) {
                    val guideItem = value.guideItem
                    // The guide animation runs only when the game guide setting is on and the
                    // piece has a slot on the guide's board; otherwise only the fade and the
                    // processing flag take effect.
                    if (PuzzleStats.isGameGuideEnabled()) {
                        val slot = guideState.playState.position(guideItem)
                        if (slot != null) {
                            guideItem.updateDragState(DragState.Normal)
                            // The guide item starts at the slot's origin and has its translate set
                            // to the slot's target.
                            val guide = PlayGuideItem(
                                slot.origin.value,
                                guideItem
                            ).apply {
                                translate.value = slot.target.value
                            }
                            guideState.currentPiece.value = guide
                            // The three DragTarget steps differ only in their last argument and
                            // run in chain order 1, 0, 2 before the drop step.
                            val clipJob = DragTarget(guideState, guide, false, 1)
                            val moveJob = DragTarget(guideState, guide, false, 0)
                            val settleJob = DragTarget(guideState, guide, false, 2)
                            val finishJob = DropTarget(guideState, guide, slot)
                            // The last step links back to the first so the guide animation repeats
                            clipJob.next = moveJob
                            moveJob.next = settleJob
                            settleJob.next = finishJob
                            finishJob.next = clipJob
                            // The controller keeps the head of the chain as its job before the
                            // first step is started.
                            guideState.job = clipJob
                            clipJob.start()
                        }
                    }
                }
            }

            // Reverses what ShowPlayGuide2 set up: the processing flag is cleared, the guide is
            // stopped and the board forgets its active item.
            PlayExit -> {
                isProcessing.value = false
                guideState?.stop()
                puzzleActions.activeItem = null
            }

            is UpdateBottomList -> {
                placedPieces.clear()
                placedPieces.addAll(value.list)
            }

            is UpdateLayoutList -> {
                pieces.clear()
                // The cast requires value.list to be an ArrayList at runtime, or it throws
                // ClassCastException.
                pieces.addAll(value.list as ArrayList<PieceItem>)
            }

            is PiecePlaced -> boardController.dismissTopTip()

            is ClearLayout -> {
                // The guide, if present, is restarted by stopping and then resuming it.
                guideState?.let {
                    it.stop()
                    it.resume()
                }
                puzzleActions.isAnimating = false
                puzzleActions.coroutineScope.launch { PieceFadeJob(puzzleActions) {} }
                // Pieces that have a board slot animate back. Pieces without one are reset and
                // sent back to the tray at once.
                (value.list as ArrayList<PieceItem>).forEach { item ->
                    val slot = puzzleActions.position(item)
                    if (slot != null) {
                        // The slot is recorded in animatingSlots and the piece is marked
                        // in-processing before its return job launches, so both are in place when
                        // the job starts.
                        puzzleActions.animatingSlots.add(slot)
                        item.setInProcessing(true)
                        puzzleActions.coroutineScope.launch(block = ReturnPieceJob(puzzleActions, item, slot))
                    } else {
                        item.updateDragState(DragState.Normal)
                        // A piece with no slot is posted to the tray at index 0 instead of
                        // animating.
                        puzzleActions.post(DropInBottomList(item, 0, false))
                    }
                }
                // After 1300 ms the scheduler runs PieceGroupEnableCallback under the Returned
                // key, giving the return animations time to play.
                TaskScheduler.post(
                    TaskKey.Returned,
                    1300L,
                    PieceGroupEnableCallback(puzzleActions),
                    1
                )
                // Both list refresh actions are posted after the return jobs have been launched.
                puzzleActions.post(BottomList(true))
                puzzleActions.post(
                    LayoutList(
                        true,
                        true
                    )
                )
            }

            NoHint -> showHintAd(viewModel, isGridVisible, dragScope, false)

            is PlaceNexPiece -> {
                val placedItems = value.list as List<PieceItem>
                puzzleActions.isAnimating = false
                // placedCount only grows for pieces that have a slot, so the launched
                // PlacePieceJobs get consecutive indexes: with three items where the second has no
                // slot, the jobs get 0 and 1.
                var placedCount = 0
                placedItems.forEach { item ->
                    val finishedSnapshot = puzzleActions.position(item)
                    if (finishedSnapshot != null) {
                        puzzleActions.animatingSlots.add(finishedSnapshot)
                        item.setInProcessing(true)
                        puzzleActions.coroutineScope.launch(
                            block = PlacePieceJob(puzzleActions, item, placedCount, finishedSnapshot)
                        )
                        placedCount++
                    } else {
                        item.updateDragState(DragState.Normal)
                        // A piece with no slot is reset to the normal drag state and to place 0
                        // instead of animating.
                        item.updatePlace(0)
                    }
                }
                // This is the same re-enable callback as for ClearLayout, but after 800 ms and
                // under the Placed key.
                TaskScheduler.post(
                    TaskKey.Placed,
                    800L,
                    PieceGroupEnableCallback(puzzleActions),
                    1
                )
                puzzleActions.post(
                    LayoutList(
                        true,
                        false
                    )
                )
                // SettleLayoutJob is launched last, after the layout refresh is posted; launch
                // does not wait for the placement jobs to finish.
                puzzleActions.coroutineScope.launch(block = SettleLayoutJob(puzzleActions))
            }

            ShowHint -> {
                // Finished is sent to the view model first. A ToastDelayJob is launched only from
                // the fade job's completion block, so it follows the fade.
                viewModel.handleIntent(Finished.INSTANCE)
                puzzleActions.isRunning = true
                puzzleActions.isAnimating = false
                puzzleActions.coroutineScope.launch {
                    PieceFadeJob(puzzleActions) { puzzleActions.coroutineScope.launch { ToastDelayJob(puzzleActions) } }
                }
                isHintVisible.value = false
                isAutoSolve.value = false
            }

            HideLoading -> {
                // HideLoading also clears isFinished, whereas ShowFinish below only shows the
                // result.
                isFinished.value = false
                isResultVisible.value = true
            }

            ShowFinish -> {
                isResultVisible.value = true
            }
        }
    }
}
