/*
 * Runs one jigsaw play session as a view model. Every UI intent enters through handleIntent, which
 * changes one ordered list of pieces and groups, then sends the layout list, the bottom list,
 * sounds, analytics and saved progress back out. A piece's place value picks its list: 2 and 4
 * feed the layout list and 0 feeds the bottom list. Only pieces in the Normal drag state are shown
 * in either list. Loading either downloads the picture first or builds the level at once, and
 * finishLoading fills the list. Until then the list is empty and every list, hint and progress
 * step finds nothing.
 */
package app.jigsaw.detail

import analytics.AnalysisBehavior
import analytics.logEvent
import android.os.Bundle
import cleanup.PictureReleaseTask
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import app.sound.DateUtils
import app.sound.SoundEffect
import app.sound.SoundPlayer
import common.TaskScheduler
import comparators.KeyOrderComparator
import global.GlobalTasks
import app.hints.HintManager
import app.jigsaw.DragState
import app.jigsaw.GridPosition
import app.jigsaw.JigsawHelper
import app.jigsaw.JigsawLevel
import jigsaw.JigsawPredicate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import levelstate.LevelStateUpdate
import mvi.BaseViewModel
import mvi.ImageLoadStatus
import androidx.lifecycle.viewModelScope
import piecefilter.GroupMatcher
import app.jigsaw.ui2.PieceMatcher
import app.ui.action.AddTips
import playaction.BorderCompleted
import app.ui.action.BottomList
import app.ui.action.ClearLayout
import app.ui.action.ClearLayout2
import app.ui.action.BringTopZOrder
import app.ui.action.DragStart
import app.ui.action.DraggingBottomList
import app.ui.action.DraggingLayout
import app.ui.action.DropInBottomList
import app.ui.action.DropInLayout
import app.ui.action.FetchPhase
import app.ui.action.Finished
import app.ui.action.LayoutList
import app.ui.action.LoadData
import app.ui.action.PlayExit
import app.ui.action.ShowFinish
import app.ui.action.UpdateBottomList
import app.ui.action.UpdateMode
import playaction.NoHint
import app.ui.action.PieceJoinGroup
import app.ui.action.PiecePlaced
import app.ui.action.PlaceNexPiece
import app.ui.action.PlacedInLayout
import app.ui.action.PlayInit
import app.ui.action.PlayUiState
import playaction.ProgressMilestone
import app.ui.action.ShineSound
import app.ui.action.ShowPlayGuide
import app.ui.action.ShowPlayGuide2
import app.ui.action.TapInLayout
import app.ui.action.TryUseTips
import app.ui.action.UpdateLayoutList
import app.ui.action.UpdateTheme
import app.storage.Prefs
import app.jigsaw.progress2.CollectionStore
import app.jigsaw.progress2.JigsawProgressSaver
import melneTro.PuzzleStats as GameRecords
import record.TaskKey
import app.debug.DebugLogger
import storage.SerializerFactory
import app.util.ViewUtils
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class PuzzleGame(
    val detail: JigsawDetail,
    val rowCol: GridPosition
) : BaseViewModel<PlayUiState>() {

    /**
     * Every piece and group in the session, in the order both lists are sent and saved in. Most
     * readers and writers lock on this list, because the save tasks posted to TaskScheduler
     * receive lists taken from it.
     */
    private val pieces = ArrayList<PieceItem>()
    /**
     * Set only by updateBorderState. PlacedInLayout compares its value before and after a drop, so
     * BorderCompleted is sent once, on the drop that places the last border piece.
     */
    private var hasUnplacedBorder = true
    /**
     * Border-only filter for both lists and for hints. UpdateMode sets it, and updateBorderState
     * turns it off once no border piece is left unplaced.
     */
    private var borderOnly = false
    /**
     * Set when LoadData arrives and read by finishLoading to keep the loading screen up for its
     * minimum time.
     */
    private var loadStartTime = 0L
    /**
     * Progress thresholds already reached in this instance, so 20, 60 and 85 each give at most one
     * ProgressMilestone. Values may be added more than once; only contains is checked.
     */
    private val progressMilestones = ArrayList<Int>()

    init {
        // Records the session's enter time; onCleared records the matching exit time.
        GlobalTasks.launch(GameEnterTask(2, null))
    }

    override fun createUiState(): PlayUiState {
        // The phase starts Idle. The tip count and debug flag are read once here and later
        // refreshed through UiStateReducer.
        return PlayUiState(FetchPhase.Idle, null, 0, true, false).copy(
            tipsCount = HintManager.getRemainingHints(),
            debugMode = DebugLogger.debugEnabledState.value
        )
    }

    override fun onCleared() {
        // Pending bottom and layout saves for this session are cancelled before the picture
        // release is posted with a 300 ms delay.
        TaskScheduler.cancel(1, TaskKey.Bottom, true)
        TaskScheduler.cancel(1, TaskKey.Layout, true)
        val uuid = detail.uuid
        TaskScheduler.post(TaskKey.Release, 300L, PictureReleaseTask(uuid, 1), 1)
        GlobalTasks.launch(GameExitTask(2, null))
    }

    fun handleIntent(intent: iL1IlIiI_2) {
        // A when used as a statement, so intent types not listed here are ignored.
        when (intent) {
            is LoadData -> {
                // The ViewUtils times set here are read by finishLoading for the total_duration
                // values, and reset there.
                loadStartTime = System.currentTimeMillis()
                ViewUtils.selectedDetail = detail
                ViewUtils.loadingGame = true
                ViewUtils.enterTime = System.currentTimeMillis()
                // Case 19 switches the phase to Loading.
                updateState(UiStateReducer(19))
                if (!JigsawHelper.isResourceAvailable(detail.uuid, detail.bean.srcUrl)) {
                    // A second LoadData while a download is Running starts nothing, so only one
                    // download at a time writes for this picture.
                    if (loadStatus != ImageLoadStatus.Running) {
                        ViewUtils.downloading = true
                        ViewUtils.downloadStartTime = System.currentTimeMillis()
                        loadStatus = ImageLoadStatus.Running
                        val url = detail.bean.srcUrl!!
                        // The current time gives each attempt its own .tmp name; JigsawLoadResult
                        // renames the file to the resource path only after the copy succeeds.
                        val targetName = JigsawHelper.getDownloadPath(detail.uuid) + System.currentTimeMillis() + ".tmp"
                        val collector =
                            JigsawLoadResult(url, targetName, this, null)
                        // The download blocks while it copies the stream, so it runs on the IO
                        // dispatcher.
                        viewModelScope.launch(Dispatchers.IO, block = collector)
                    }
                } else {
                    // The picture is already on disk, so the level is built without a download.
                    viewModelScope.launch(
                        block = { PuzzleLoadLambda(this@PuzzleGame) },
                    )
                }
            }

            is AddTips -> {
                val count = intent.tipsSource.count
                // Stored paid hints plus the source's count, then persisted. For example, 3 stored
                // and a source count of 5 give 8. Case 24 then refreshes tipsCount in the state.
                HintManager.payedHints = HintManager.loadPayedHints() + count
                val payedCount = HintManager.payedHints
                HintManager.store.putInt("payed_hints", payedCount)
                updateState(UiStateReducer(24))
            }

            is TryUseTips -> {
                val preferredCount = intent.placeCount
                val canUseFree = intent.debugMode
                // A finished picture ignores hint requests entirely, so it sends no action and
                // uses no hint.
                if (!detail.attr.finished) {
                    if (canUseFree) {
                        // In debug mode hints are free. The requested count is used as is, capped
                        // at the candidates, and PlaceNexPiece is sent even when the list is
                        // empty.
                        val hintPieces = pickHintPieces(preferredCount, true)
                        sendAction(PlaceNexPiece(hintPieces))
                        if (hintPieces.isNotEmpty()) {
                            SoundPlayer.play(SoundEffect.Hint)
                        }
                    } else {
                        // A hint is charged only when at least one piece was picked. With hints
                        // left but nothing to pick, no action is sent. NoHint goes out only when
                        // no hints remain.
                        if (HintManager.getRemainingHints() > 0) {
                            val hintPieces = pickHintPieces(preferredCount, false)
                            if (hintPieces.isNotEmpty()) {
                                sendAction(PlaceNexPiece(hintPieces))
                                HintManager.useHint()
                                iL1IlIiI_2.ILill1111LIIi++
                                updateState(UiStateReducer(21))
                                if (hintPieces.isNotEmpty()) {
                                    SoundPlayer.play(SoundEffect.Hint)
                                }
                            }
                        } else {
                            sendAction(NoHint)
                        }
                    }
                }
            }

            is UpdateTheme -> {
                val theme = intent.theme
                // Only the id is persisted; the UI state is not changed here.
                Prefs.store.putInt(
                    "play_theme_id",
                    theme.splashInfo.id
                )
            }

            is ClearLayout2 -> {
                // Only layout-list entries (place 4, or 2 filtered by border mode) are checked.
                // Placed ones stay where they are.
                val allPieces = collectTrayPieces(borderOnly)
                val updatedList = ArrayList<PieceItem>()
                for (item in allPieces) {
                    if (!item.isPlaced) {
                        // Empty groups are dropped. Other unplaced pieces move to the end, and
                        // only those already in pieces are sent back to the tray.
                        if (item is PieceGroup && item.isEmpty) {
                            synchronized(pieces) {
                                val predicate = JigsawPredicate(12, PieceMatcher(item, 8))
                                pieces.removeIf(predicate)
                            }
                        } else {
                            val predicate = JigsawPredicate(13, PieceMatcher(item, 9))
                            val removed = pieces.removeIf(predicate)
                            if (removed) {
                                pieces.add(item)
                                updatedList.add(item)
                            }
                        }
                    }
                }
                // ClearLayout carries only the pieces that were found in the list and moved to its
                // end.
                sendAction(ClearLayout(updatedList))
            }

            is BringTopZOrder -> {
                val pieceList = intent.pieceList as List<PieceItem>
                // Each listed piece that is found is taken out, then all are appended in the order
                // given. Pieces not in the list are not added. Both lists are then sent and saved.
                synchronized(pieces) {
                    val removedPieces = ArrayList<PieceItem>()
                    for (item in pieceList) {
                        val predicate = JigsawPredicate(9, PieceMatcher(item, 6))
                        val removed = pieces.removeIf(predicate)
                        if (removed) {
                            removedPieces.add(item)
                        }
                    }
                    pieces.addAll(removedPieces)
                }
                refreshPieces(updateBottom = true, updateGrid = true)
            }

            is LayoutList -> {
                refreshPieces(
                    updateBottom = intent.update,
                    updateGrid = intent.save
                )
            }

            is BottomList -> {
                val isBorderMode = intent.save
                // The empty list makes updatePieceList recompute the bottom list. The intent's
                // save flag decides whether a bottom save is posted.
                updatePieceList(emptyList(), isBorderMode)
            }

            is UpdateMode -> {
                val isBorder = intent.isBorderMode
                // Both lists are re-sent under the new filter, but neither is saved.
                borderOnly = isBorder
                refreshPieces(updateBottom = true, updateGrid = false)
                updatePieceList(emptyList(), updateGrid = false)
            }

            is TapInLayout -> {
                val tapPiece = intent.tapItem
                // The tapped piece moves to the end of the list before both lists are sent and
                // saved.
                putBackPiece(tapPiece)
                refreshPieces(updateBottom = true, updateGrid = true)
            }

            is DragStart -> {
                val isGrid = intent.isLayout
                // The first drag of a session with the guide on turns the guide off for good and
                // sends PlayExit.
                if (GameRecords.isGameGuideEnabled()) {
                    if (GameRecords.guideEnabled == true) {
                        GameRecords.guideEnabled = false
                        GameRecords.prefs().putBoolean("game_guide_enable", false)
                    }
                    sendAction(PlayExit)
                }
                val theme = detail
                if (isGrid) {
                    // Null means the flag has not been read yet, so it is loaded from prefs once.
                    // False means the event was never logged; it is then logged and the flag is
                    // persisted. On a fresh install the event fires once, and later sessions read
                    // true and skip it.
                    if (GameRecords.dragLayoutLogged == null) {
                        GameRecords.dragLayoutLogged =
                            GameRecords.prefs().getBoolean("picture_piece_drag_layout", false)
                    }
                    if (GameRecords.dragLayoutLogged == false) {
                        GameRecords.dragLayoutLogged = true
                        GameRecords.prefs().putBoolean("picture_piece_drag_layout", true)
                        val bundle = Bundle()
                        bundle.putString("id", theme.uuid)
                        bundle.putInt("piece_number", theme.attr.piece)
                        logEvent("picture_piece_layout_drag", bundle)
                    }
                } else {
                    // Same one-time read and log as for the layout, kept under a separate flag for
                    // drags that start in the bottom list.
                    if (GameRecords.dragBottomLogged == null) {
                        GameRecords.dragBottomLogged =
                            GameRecords.prefs().getBoolean("picture_piece_drag_bottom", false)
                    }
                    if (GameRecords.dragBottomLogged == false) {
                        GameRecords.dragBottomLogged = true
                        GameRecords.prefs().putBoolean("picture_piece_drag_bottom", true)
                        val bundle = Bundle()
                        bundle.putString("id", theme.uuid)
                        bundle.putInt("piece_number", theme.attr.piece)
                        logEvent("picture_piece_bottom_drag", bundle)
                    }
                }
            }

            is PlacedInLayout -> {
                var droppedPiece = intent.placedItem
                val shouldReturn = intent.playSound
                droppedPiece.inProcessing = false
                // Place 4 keeps the piece in the layout list under any border filter. See
                // collectTrayPieces.
                droppedPiece.updatePlace(4)
                // A dropped piece that was already listed moves to the front. Placeholders and
                // empty groups are only removed.
                synchronized(pieces) {
                    val predicate = JigsawPredicate(14, PieceMatcher(droppedPiece, 10))
                    var removed = pieces.removeIf(predicate)
                    if (!droppedPiece.isPlaceHolder) {
                        var skipAdd = droppedPiece is PieceGroup && droppedPiece.isEmpty
                        if (!skipAdd) {
                            if (removed) {
                                pieces.add(0, droppedPiece)
                            }
                        }
                    }
                }
                var detached = droppedPiece.parent
                // A piece leaves its group only when the group itself is not placed. Otherwise it
                // stays a member.
                if (detached != null) {
                    if (!detached.isPlaced) {
                        detachFromParent(droppedPiece)
                    }
                }
                var prevBorderOnly = borderOnly
                var hadUnplacedBorder = hasUnplacedBorder
                // Border state is updated before the lists are sent, so a drop that ends border
                // mode also resends the bottom list unfiltered.
                updateBorderState()
                var borderJustResolved = !hasUnplacedBorder
                if (borderJustResolved && prevBorderOnly) {
                    updatePieceList(emptyList(), updateGrid = false)
                }
                refreshPieces(updateBottom = true, updateGrid = true)
                updateProgress2()
                sendAction(PiecePlaced(droppedPiece))
                // Called before the branch below so reached thresholds are recorded even when the
                // finish or border message wins. Only one of finish, BorderCompleted or
                // ProgressMilestone is sent per drop, in that order of priority.
                val milestoneReached = checkProgressMilestone()
                // Read after updateProgress2 has stored the new progress for this drop.
                var completed = detail.attr.finished
                if (completed) {
                    GameRecords.recordPicFinished()
                    val theme = detail
                    val bundle = Bundle()
                    bundle.putString("id", theme.uuid)
                    // -1 means not loaded yet; the count is read from prefs once and then kept.
                    if (GameRecords.todayFinishedCount == -1) {
                        GameRecords.todayFinishedCount =
                            GameRecords.prefs().getInt("today_pic_finished_count", 0)
                    }
                    bundle.putInt("numeric_value", GameRecords.todayFinishedCount)
                    val source = theme.source
                    bundle.putString("content_information", source.name)
                    bundle.putInt("geographic_location", theme.location)
                    bundle.putString("all_categories_sort", theme.bean.categoryNames)
                    bundle.putString("sorting_operation", theme.category)
                    val onlineDate = theme.bean.onlineDate ?: 0L
                    // A null online date counts as 0, and the value is multiplied by 1000 before
                    // formatting.
                    val onlineMillis = onlineDate * 1000L
                    val formattedDuration = DateUtils.formatDuration(onlineMillis)
                    bundle.putString("online_duration", formattedDuration)
                    bundle.putInt("piece_number", theme.attr.piece)
                    logEvent("picture_completion_success", bundle)
                    val finishBundle = Bundle()
                    finishBundle.putString("id", theme.uuid)
                    finishBundle.putInt("piece_number", theme.attr.piece)
                    val finishEvent = GameRecords.completionStage()
                    // Only stages 1 to 4 log a lifecycle event; any other value logs nothing.
                    when (finishEvent) {
                        1 -> logEvent("picture_life_completion_1", finishBundle, AnalysisBehavior.AppLifecycle)
                        2 -> logEvent("picture_life_completion_2", finishBundle, AnalysisBehavior.AppLifecycle)
                        3 -> logEvent("picture_life_completion_3", finishBundle, AnalysisBehavior.AppLifecycle)
                        4 -> logEvent("picture_life_completion_4", finishBundle, AnalysisBehavior.AppLifecycle)
                    }
                    // Case 20 sets the phase to Finished before ShowFinish is sent.
                    updateState(UiStateReducer(20))
                    sendAction(ShowFinish)
                } else if (!hasUnplacedBorder && hadUnplacedBorder) {
                    sendAction(BorderCompleted)
                } else {
                    var milestoneFlag = milestoneReached
                    if (milestoneFlag) {
                        sendAction(ProgressMilestone)
                    }
                }
                if (shouldReturn) {
                    // The intent's playSound flag decides the sound. Progress is saved after every
                    // drop whether or not it plays.
                    SoundPlayer.play(SoundEffect.Placed)
                }
                // false here, while joinGroup saves with true.
                SerializerFactory.saveProgress(detail, false)
            }

            is DraggingLayout -> {
                val movingPiece = intent.dragItem
                val targetPosition = intent.intoIndex
                val fromGrid = intent.isDragOver
                // With isDragOver set, a placeholder is shown in the bottom list at intoIndex.
                // Otherwise the piece moves to the end and only the layout list is re-sent.
                // Nothing is saved while dragging.
                if (fromGrid) {
                    insertPlaceholder(movingPiece, targetPosition)
                } else {
                    putBackPiece(movingPiece)
                    refreshPieces(updateBottom = true, updateGrid = false)
                }
            }

            is DropInLayout -> {
                val droppedPiece = intent.dragItem
                val fromLayout = intent.isDragOver
                // The piece moves to the end of the list and leaves any group before it becomes a
                // plain layout piece (place 2).
                putBackPiece(droppedPiece)
                detachFromParent(droppedPiece)
                droppedPiece.updateDragState(DragState.Normal)
                droppedPiece.updatePlace(2)
                refreshPieces(updateBottom = true, updateGrid = true)
                // With isDragOver set, the bottom list is also re-sent and saved, which clears any
                // placeholder shown while dragging.
                if (fromLayout) {
                    updatePieceList(emptyList(), updateGrid = true)
                }
            }

            is DraggingBottomList -> {
                val removedPiece = intent.dragItem
                val removeIndex = intent.intoIndex
                val fromLayout = intent.isDragOver
                // Mirror of DraggingLayout: isDragOver sends the piece back and re-sends both
                // lists without saving; otherwise a placeholder shows the drop spot.
                if (fromLayout) {
                    putBackPiece(removedPiece)
                    refreshPieces(updateBottom = true, updateGrid = false)
                    updatePieceList(emptyList(), updateGrid = false)
                } else {
                    insertPlaceholder(removedPiece, removeIndex)
                }
            }

            is DropInBottomList -> {
                val movedPiece = intent.dragItem
                val targetIndex = intent.intoIndex
                val shouldShowMenu = intent.isDragOver
                movedPiece.updateDragState(DragState.Normal)
                // A negative index means no slot was hit. The bottom list is just re-sent and
                // saved, and the piece's place is left as it was.
                if (targetIndex < 0) {
                    updatePieceList(emptyList(), updateGrid = true)
                    if (shouldShowMenu) {
                        refreshPieces(updateBottom = true, updateGrid = true)
                    }
                } else {
                    movedPiece.updatePlace(0)
                    // The bottom list without the moved piece, the list whose slot numbers
                    // targetIndex refers to.
                    val candidatePieces = collectDraggablePieces(borderOnly).toMutableList()
                    val predicate = JigsawPredicate(5, PieceMatcher(movedPiece, 2))
                    candidatePieces.removeIf(predicate)
                    synchronized(pieces) {
                        if (candidatePieces.isNotEmpty()) {
                            val referencePiece: PieceItem
                            // past the end of the bottom list the piece goes after the last one
                            val insertAfter: Boolean
                            // The slot picks a neighbour. With candidates A, B and C, index 0 goes
                            // before A, index 1 before B, and index 3 or more after C.
                            if (targetIndex == 0) {
                                referencePiece = candidatePieces.first()
                                insertAfter = false
                            } else if (targetIndex >= candidatePieces.size) {
                                referencePiece = candidatePieces.last()
                                insertAfter = true
                            } else {
                                referencePiece = candidatePieces[targetIndex]
                                insertAfter = false
                            }
                            val predicate = JigsawPredicate(7, PieceMatcher(movedPiece, 4))
                            pieces.removeIf(predicate)
                            // The neighbour is found in the full list by its index field. If none
                            // matches, currentIndex stays -1, insertIndex becomes -1 or 0, and the
                            // piece is appended because targetIndex is at least 1 there.
                            var currentIndex = -1
                            for ((idx, listItem) in pieces.withIndex()) {
                                if (listItem.index == referencePiece.index) {
                                    currentIndex = idx
                                    break
                                }
                            }
                            val insertIndex = currentIndex + (if (insertAfter) 1 else 0)
                            // For example, with X, A and B in the list, B as the neighbour at 2
                            // and targetIndex 1, insertIndex is 2. The piece goes in between A and
                            // B.
                            when {
                                insertIndex < targetIndex -> pieces.add(movedPiece)
                                insertIndex >= pieces.size -> pieces.add(movedPiece)
                                else -> pieces.add(insertIndex, movedPiece)
                            }
                        } else {
                            // With no other bottom pieces, the piece goes to the front of the
                            // list.
                            val predicate = JigsawPredicate(6, PieceMatcher(movedPiece, 3))
                            pieces.removeIf(predicate)
                            pieces.add(0, movedPiece)
                        }
                    }
                    // The bottom list is always re-sent and saved here. With isDragOver set, the
                    // layout list is too.
                    updatePieceList(emptyList(), updateGrid = true)
                    if (shouldShowMenu) {
                        refreshPieces(updateBottom = true, updateGrid = true)
                    }
                }
            }

            is PieceJoinGroup -> {
                // The old list is cast to ArrayList, so any other List type there would throw a
                // ClassCastException.
                joinGroup(intent.newGroup, intent.oldList as ArrayList<PieceItem>)
            }

            is Finished -> {
                // The sounds run in viewModelScope, so they are cancelled with the view model.
                viewModelScope.launch(block = FinishGameTask(1, null))
            }

            is ShineSound -> {
                viewModelScope.launch(
                    block = ShowGuideTask(
                        1,
                        null
                    )
                )
            }

            is ShowPlayGuide -> {
                val extraValue = intent.guideItem
                // The guide item is forwarded only while the guide is enabled; otherwise it is
                // dropped.
                if (GameRecords.isGameGuideEnabled()) {
                    sendAction(ShowPlayGuide2(extraValue))
                }
            }
        }
    }

    private fun collectDraggablePieces(gridOnly: Boolean): ArrayList<PieceItem> {
        // Returns a new list built under the lock, so callers may change it freely. Pieces need
        // place 0 and the Normal state, and with the flag set they must also be border pieces.
        synchronized(pieces) {
            val result = ArrayList<PieceItem>()
            for (item in pieces) {
                val condition1 = item.place == 0
                val condition2 = if (gridOnly) {
                    condition1 && item.dragState == DragState.Normal && item.isBorder
                } else {
                    condition1 && item.dragState == DragState.Normal
                }
                if (condition2) {
                    result.add(item)
                }
            }
            return result
        }
    }

    private fun joinGroup(group: PieceGroup, items: ArrayList<PieceItem>) {
        // The group replaces its old entries and its members, and is appended in the Normal state.
        synchronized(pieces) {
            for (piece in items) {
                val predicate =
                    JigsawPredicate(15, PieceMatcher(piece, 11))
                pieces.removeIf(predicate)
            }
            for (piece in group.pieceList) {
                val predicate =
                    JigsawPredicate(16, PieceMatcher(piece, 12))
                pieces.removeIf(predicate)
            }
            group.updateDragState(DragState.Normal)
            pieces.add(group)
            // Iterating over a copy lets entries be removed from pieces inside the loop. Any entry
            // still listed by its parent group is dropped, so no piece shows up both alone and
            // inside a group.
            val snapshot = pieces.toList()
            for (candidate in snapshot) {
                val parentRef = candidate.parent
                if (parentRef != null) {
                    val containsInParent = parentRef.pieceList.contains(candidate)
                    if (containsInParent) {
                        val predicate =
                            JigsawPredicate(17, PieceMatcher(candidate, 13))
                        pieces.removeIf(predicate)
                    }
                }
            }
        }
        // After the lock is released, both lists are sent and saved, then the shine and join sound
        // play, then progress is saved with true.
        refreshPieces(updateBottom = true, updateGrid = true)
        sendAction(ShineSound.INSTANCE)
        SoundPlayer.play(SoundEffect.JoinGroup)
        SerializerFactory.saveProgress(detail, true)
    }

    private fun detachFromParent(piece: PieceItem) {
        // Does nothing for a piece without a parent. The link is cleared before the piece is
        // removed from the group, and a group left empty is removed from pieces.
        val parentRef = piece.parent ?: return
        piece.parent = null
        parentRef.removePiece(piece)
        if (parentRef.pieceList.isEmpty()) {
            synchronized(pieces) {
                val predicate = JigsawPredicate(10, GroupMatcher(parentRef, 1))
                pieces.removeIf(predicate)
            }
        }
    }

    private fun updateProgress2() {
        var percent: Int
        var finished: Boolean
        // A placed group counts all its members, and any unplaced entry stops the picture from
        // counting as finished. With 100 pieces and 37 placed, the result is 37.
        synchronized(pieces) {
            finished = true
            var placedCount = 0
            for (piece in pieces) {
                if (!piece.isPlaced) {
                    finished = false
                } else if (piece is PieceGroup) {
                    placedCount += piece.pieceList.size
                } else {
                    placedCount += 1
                }
            }
            percent = if (placedCount > 0) {
                val totalPieces = rowCol.totalPieces
                var calculated = 100 * placedCount / totalPieces
                // 100 % only once every piece is placed
                if (!finished && calculated >= 100) {
                    // Rounding can reach 100 while an entry is still unplaced; such a case is held
                    // at 99.
                    calculated = 99
                }
                calculated
            } else {
                0
            }
        }
        // Stored progress is never below 1, so a picture with nothing placed still records 1.
        var updatedProgress = if (percent <= 0) 1 else percent
        detail.attr.piece = rowCol.totalPieces
        detail.attr.updateProgress(updatedProgress)
        var todayCompleted = detail.attr.finished
        // An unfinished picture becomes the current one. A finished picture clears the current one
        // only if it still has this uuid.
        if (!todayCompleted) {
            CollectionStore.currentDetail = detail
            CollectionStore.currentFinished = false
        } else {
            val currentUuid = detail.uuid
            val mapDetail = CollectionStore.currentDetail
            var matchesCurrent = currentUuid == mapDetail?.uuid
            if (matchesCurrent) {
                CollectionStore.currentDetail = null
                CollectionStore.currentFinished = true
            }
        }
        val mapRef = CollectionStore.progressMap
        // The shared progress map is written under its own lock. The saver is then launched in
        // CollectionStore's scope.
        synchronized(mapRef) {
            mapRef.put(detail.attr.uuid, detail.attr)
        }
        val collector =
            JigsawProgressSaver(detail, null)
        CollectionStore.scope.launch(block = collector)
    }

    private fun refreshPieces(updateBottom: Boolean, updateGrid: Boolean) {
        // Without updateBottom, nothing is collected and no layout list is sent.
        val selectedList =
            if (updateBottom) collectTrayPieces(borderOnly) else emptyList<PieceItem>()
        if (updateBottom) {
            sendAction(UpdateLayoutList(ArrayList(selectedList)))
        }
        if (updateGrid) {
            var cacheList = selectedList
            // In border mode, or when the filtered list is empty, the layout save uses the
            // unfiltered list, so the filter never drops pieces from the saved order.
            if (borderOnly || selectedList.isEmpty()) {
                cacheList = collectTrayPieces(borderOnly = false)
            }
            TaskScheduler.post(TaskKey.Layout, 0L, PieceListTask(this, cacheList, 0), 5)
        }
    }

    private fun updateBorderState() {
        val hasUnplaced: Boolean
        synchronized(pieces) {
            // The flag is computed under the lock. When no border piece is unplaced, border mode
            // is turned off and case 22 disables the border option.
            hasUnplaced =
                pieces.any { !it.isPlaced && it.isBorder }
            hasUnplacedBorder = hasUnplaced
        }
        if (!hasUnplaced) {
            borderOnly = false
            updateState(
                UiStateReducer(22)
            )
        }
    }

    // a placeholder marks the drop position in the bottom list
    private fun insertPlaceholder(source: PieceItem, targetIndex: Int) {
        // The placeholder exists only in the list sent to the bottom list; pieces is not changed.
        // An index outside 0 to size sends the list without a placeholder. For example, with A, B
        // and C, source B and index 3, the list becomes A, C and the placeholder.
        val draggablePieces = collectDraggablePieces(borderOnly).toMutableList()
        if (targetIndex in 0..draggablePieces.size) {
            var placeHolder = PieceItem()
            // The placeholder gets the old baseIndex value: from 120 it takes 120 and baseIndex
            // becomes 121. It then copies the source's s bounds and centre.
            PieceItem.baseIndex += 1
            placeHolder.index = PieceItem.baseIndex - 1
            placeHolder.sortIndex = placeHolder.index
            placeHolder.sLeft = source.sLeft
            placeHolder.sRight = source.sRight
            placeHolder.sTop = source.sTop
            placeHolder.sBottom = source.sBottom
            placeHolder.sWidth = source.sWidth
            placeHolder.sHeight = source.sHeight
            placeHolder.sCenterX = source.sCenterX
            placeHolder.sCenterY = source.sCenterY
            placeHolder.isPlaceHolder = true
            placeHolder.updateDragState(DragState.Normal)
            if (targetIndex == draggablePieces.size) {
                draggablePieces.add(placeHolder)
            } else {
                draggablePieces.add(targetIndex, placeHolder)
            }
            val predicate = JigsawPredicate(8, PieceMatcher(source, 5))
            draggablePieces.removeIf(predicate)
        }
        updatePieceList(draggablePieces, updateGrid = false)
    }

    private fun updatePieceList(list: List<PieceItem>, updateGrid: Boolean) {
        // An empty list means recompute from pieces, so a caller cannot send an empty bottom list
        // on purpose.
        val finalList =
            list.ifEmpty { collectDraggablePieces(borderOnly) }
        sendAction(UpdateBottomList(finalList))
        if (updateGrid) {
            var cacheList = finalList
            // In border mode, or when the list is empty, the save under TaskKey.Bottom uses all
            // place 0 pieces in the Normal state.
            if (finalList.isEmpty() || borderOnly) {
                cacheList = collectDraggablePieces(gridOnly = false)
            }
            TaskScheduler.post(
                TaskKey.Bottom,
                0L,
                PieceListTask(this, cacheList, 1),
                5
            )
        }
    }

    private fun collectTrayPieces(borderOnly: Boolean): ArrayList<PieceItem> {
        synchronized(pieces) {
            val result = ArrayList<PieceItem>()
            for (item in pieces) {
                // Place 4 pieces are always included. Place 2 pieces are filtered by border only
                // in border mode. Both must be in the Normal state.
                val placedInLayout = item.place == 4
                val placedInTray = if (borderOnly) item.place == 2 && item.isBorder else item.place == 2
                if (placedInLayout || placedInTray) {
                    if (item.dragState == DragState.Normal) {
                        result.add(item)
                    }
                }
            }
            return result
        }
    }

    private fun pickHintPieces(preferredCount: Int, allowExcess: Boolean): List<PieceItem> {
        synchronized(pieces) {
            // Candidates are unplaced entries, narrowed to border pieces in border mode.
            val unplaced = ArrayList<PieceItem>()
            for (item in pieces) {
                if (!item.isPlaced) {
                    unplaced.add(item)
                }
            }
            var hintCandidates = unplaced.toMutableList()
            if (hintCandidates.isNotEmpty()) {
                // The count below uses all unplaced entries, before the border filter. For
                // example, 75 unplaced with 10 unplaced border pieces in border mode gives 3
                // hints, taken from the 10.
                val total = hintCandidates.size
                if (borderOnly) {
                    var borders = ArrayList<PieceItem>()
                    for (item in hintCandidates) {
                        if (item.isBorder) {
                            borders.add(item)
                        }
                    }
                    hintCandidates = borders.toMutableList()
                }
                if (hintCandidates.size > 1) {
                    hintCandidates.sortWith(KeyOrderComparator(4))
                }
                // the number of hinted pieces grows with the number of unplaced pieces
                val recommended = when {
                    allowExcess -> preferredCount
                    total in 0..1 -> 1
                    total in 2..59 -> 2
                    total in 60..99 -> 3
                    total in 100..129 -> 4
                    total in 130..164 -> 5
                    total in 165..199 -> 6
                    else -> 7
                }
                // Capped by the candidates, and a negative requested count gives an empty result.
                val useCount = minOf(recommended, hintCandidates.size)
                val result = ArrayList<PieceItem>()
                for (index in hintCandidates.indices) {
                    if (index < useCount) {
                        result.add(hintCandidates[index])
                    }
                }
                return result
            }
            return emptyList()
        }
    }

    private fun putBackPiece(piece: PieceItem) {
        // A listed piece moves to the end. Placeholders and empty groups are only removed, and a
        // piece that was not listed is not added.
        synchronized(pieces) {
            val predicate =
                JigsawPredicate(11, PieceMatcher(piece, 7))
            val removed = pieces.removeIf(predicate)
            if (!piece.isPlaceHolder) {
                val skip = piece is PieceGroup && piece.isEmpty
                if (skip) return@synchronized
                if (removed) {
                    pieces.add(piece)
                }
            }
        }
    }

    private fun checkProgressMilestone(): Boolean {
        val currentProgress = detail.attr.progress
        val milestones = progressMilestones
        // Each threshold also marks the lower ones. Going from 15 straight to 90 returns true
        // once, and a later 60 or 20 check returns false.
        return when {
            currentProgress >= 85 -> {
                val firstTime = !milestones.contains(85)
                milestones.add(85)
                milestones.add(60)
                milestones.add(20)
                firstTime
            }
            currentProgress >= 60 -> {
                val firstTime = !milestones.contains(60)
                milestones.add(60)
                milestones.add(20)
                firstTime
            }
            currentProgress >= 20 -> {
                val firstTime = !milestones.contains(20)
                milestones.add(20)
                firstTime
            }
            else -> false
        }
    }

    companion object {
        /**
         * Called once the level is built. It replaces the whole piece list, sends PlayInit with
         * the layout list first and the bottom list second, then brings border state, progress and
         * milestones up to date.
         */
        suspend fun finishLoading(
            game: PuzzleGame,
            level: JigsawLevel
        ) {
            // the loading screen stays for at least 700 ms
            val elapsed = System.currentTimeMillis() - game.loadStartTime
            // For example, 250 ms elapsed gives a 450 ms delay, while 900 ms gives -200 and no
            // delay.
            val wait = 700 - Math.abs(elapsed)
            if (wait > 0L) {
                delay(wait)
            }
            synchronized(game.pieces) {
                game.pieces.clear()
                game.pieces.addAll(level.pieceList)
            }
            val bottomPieces = game.collectTrayPieces(game.borderOnly)
            val gridPieces = game.collectDraggablePieces(game.borderOnly)
            game.updateState(
                LevelStateUpdate(level, 14)
            )
            game.sendAction(
                PlayInit(bottomPieces, gridPieces)
            )
            game.updateBorderState()
            game.updateProgress2()
            // The result is ignored here, so thresholds already passed are only marked and not
            // announced.
            game.checkProgressMilestone()
            GameRecords.recordPicOpen()
            val detail = game.detail
            val bundle = Bundle()
            bundle.putString("id", detail.uuid)
            if (GameRecords.todayPlayCount == -1) {
                GameRecords.todayPlayCount = GameRecords.prefs().getInt("today_pic_play_count", 0)
            }
            bundle.putInt("numeric_value", GameRecords.todayPlayCount)
            bundle.putString("content_information", detail.source.name)
            bundle.putInt("geographic_location", detail.location)
            bundle.putString("all_categories_sort", detail.bean.categoryNames)
            bundle.putString("sorting_operation", detail.category)
            val onlineDuration = detail.bean.onlineDate ?: 0L
            val onlineTime = DateUtils.formatDuration(onlineDuration * 1000L)
            bundle.putString("online_duration", onlineTime)
            bundle.putInt("piece_number", detail.attr.piece)
            logEvent("picture_loading_enter", bundle)
            // A pause still running is added to pausedDuration before the total times are
            // computed.
            if (ViewUtils.paused && ViewUtils.pauseStartTime != 0L) {
                val pausedDuration = ViewUtils.pausedDuration
                ViewUtils.pausedDuration =
                    (System.currentTimeMillis() - ViewUtils.pauseStartTime).coerceAtLeast(0L) + pausedDuration
            }
            ViewUtils.loadingGame = false
            ViewUtils.readyTime = System.currentTimeMillis()
            // A non-zero downloadStartTime means LoadData downloaded the picture, so the
            // first-start timings are logged only after a download. Each duration is clamped at 0.
            if (ViewUtils.downloadStartTime != 0L) {
                val firstStartBundle = Bundle()
                val loadElapsed =
                    ViewUtils.downloadEndTime - ViewUtils.downloadStartTime - ViewUtils.downloadPausedDuration
                var clampedLoad = loadElapsed.coerceAtLeast(0L)
                firstStartBundle.putLong("loading_duration", clampedLoad)
                val analysisElapsed =
                    ViewUtils.analysisEndTime - ViewUtils.analysisStartTime - ViewUtils.analysisPausedDuration
                var clampedAnalysis = analysisElapsed.coerceAtLeast(0L)
                firstStartBundle.putLong("analysis_duration", clampedAnalysis)
                val adElapsed = ViewUtils.adEndTime - ViewUtils.adStartTime
                var clampedAd = adElapsed.coerceAtLeast(0L)
                firstStartBundle.putLong("ad_duration", clampedAd)
                val totalElapsed =
                    ViewUtils.readyTime - ViewUtils.enterTime - ViewUtils.pausedDuration
                var clampedTotal = totalElapsed.coerceAtLeast(0L)
                firstStartBundle.putLong("total_duration", clampedTotal)
                logEvent("picture_first_start_load", firstStartBundle)
            }
            val imageBundle = Bundle()
            // Taken from the detail set during LoadData, so the id is null if none was set.
            val selected = ViewUtils.selectedDetail
            imageBundle.putString("id", selected?.uuid)
            val imageAdElapsed = ViewUtils.adEndTime - ViewUtils.adStartTime
            var imageAdClamped = imageAdElapsed.coerceAtLeast(0L)
            imageBundle.putLong("ad_duration", imageAdClamped)
            val imageTotalElapsed =
                ViewUtils.readyTime - ViewUtils.enterTime - ViewUtils.pausedDuration
            var imageTotalClamped = imageTotalElapsed.coerceAtLeast(0L)
            imageBundle.putLong("total_duration", imageTotalClamped)
            logEvent("gallery_image_load", imageBundle)
            // All timers and flags are reset, so the next picture opened without a download logs
            // no first-start event.
            ViewUtils.enterTime = 0L
            ViewUtils.loadingGame = false
            ViewUtils.downloadStartTime = 0L
            ViewUtils.downloadEndTime = 0L
            ViewUtils.downloading = false
            ViewUtils.downloadPausedDuration = 0L
            ViewUtils.readyTime = 0L
            ViewUtils.adShowing = false
            ViewUtils.adStartTime = 0L
            ViewUtils.adEndTime = 0L
            ViewUtils.pausedDuration = 0L
            ViewUtils.analysisPausedDuration = 0L
        }
    }
}

// The play-state cases 19 to 24 of app.jigsaw.ui.RewardAdListener, which is not in the build yet
internal fun UiStateReducer(case: Int): (PlayUiState) -> PlayUiState = {
    when (case) {
        // Unlisted cases, such as 23 after a failed download, fall to the last branch and set the
        // phase to Error.
        19 -> it.copy(state = FetchPhase.Loading)
        20 -> it.copy(state = FetchPhase.Finished)
        21, 24 -> it.copy(tipsCount = HintManager.getRemainingHints())
        22 -> it.copy(enableBorder = false)
        else -> it.copy(state = FetchPhase.Error)
    }
}

// Entering and leaving play are timed for the session
internal fun GameEnterTask(kind: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { ViewUtils.lastEnterTime = System.currentTimeMillis() }
/**
 * Paired with GameEnterTask, which the init block launches.
 */
internal fun GameExitTask(kind: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { ViewUtils.lastExitTime = System.currentTimeMillis() }
internal fun FinishGameTask(kind: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { SoundPlayer.play(SoundEffect.Finished) }
internal fun ShowGuideTask(kind: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { SoundPlayer.play(SoundEffect.Shine) }

// The board (mode 0) or tray (mode 1) order, written to the picture's folder
internal fun PieceListTask(game: PuzzleGame, list: List<PieceItem>, mode: Int): () -> Unit =
    SaveProgressTask(game, Ref.ObjectRef<Any?>().also { it.element = list }, mode)

// Downloads the picture to target, moves it to the puzzle's .rsc path and cuts it
internal fun JigsawLoadResult(url: String, target: String, game: PuzzleGame, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val file = File(target)
    val ok = runCatching {
        // Any exception from creating folders, downloading or renaming gives false, and a failed
        // rename also gives false.
        file.parentFile?.mkdirs()
        // use closes both streams even if the copy throws.
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        file.renameTo(File(JigsawHelper.resolveResourcePath(game.detail.uuid, null)!!))
    }.getOrDefault(false)
    ViewUtils.downloading = false
    ViewUtils.downloadEndTime = System.currentTimeMillis()
    game.loadStatus = if (ok) ImageLoadStatus.Success else ImageLoadStatus.Failed
    if (ok) PuzzleLoadLambda(game) else {
        // Case 23 sets the Error phase; the end time above is recorded whatever the outcome.
        game.updateState(UiStateReducer(23))
        ViewUtils.logPictureEntryFailure(game.detail, "downloadError")
    }
}
