package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.jigsaw.DragState
import app.puzzle.move.PieceOffsets
import app.ui.action.DropInBottomList
import app.ui.action.PlacedInLayout
import com.renleria.puzzle.game.core.PieceItem
import io.walk.ListAppender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import model.DragEntry

/**
 * Moves the piece from (offsetX, offsetY) to its true place over 200 ms. Then, as in
 * DispatchLambda case 11, it and its placed neighbours shine and the game places it.
 */
suspend fun AdWrapper.snapIntoPlace(scope: CoroutineScope, offsetX: Int, offsetY: Int) =
    ListAppender.animateValue(
        0f, 1f, 200, true,
        {
            (item.joinIndexList + item.cornerIndexList).forEach { index -> findPlacedPiece(index)?.let { resetPiece(scope, it) } }
            resetPiece(scope, item)
            item.updatePlace(4)
            playState.post(PlacedInLayout(item, true))
            item.inProcessing = false
        },
        OffsetAnimationListener(Ref.FloatRef(), offsetX, -offsetX, Ref.FloatRef(), offsetY, -offsetY, this)
    )

// Moves the piece's screen position by (deltaX, deltaY) over 350 ms, as animateClickable does
suspend fun AdWrapper.animateSettle(startX: Float, deltaX: Float, startY: Float, deltaY: Float) =
    ListAppender.animateValue(
        0f, 1f, 350, true,
        { item.inProcessing = false },
        PieceOffsetAnimation(Ref.FloatRef(), startX, deltaX, Ref.FloatRef(), startY, deltaY, this)
    )

// A placed piece and its placed neighbours shine
fun resetPiece(scope: CoroutineScope, piece: PieceItem) = PieceMotion.launchShimmer(scope, piece)

// Ends the shine started by PieceMotion.launchShimmer
fun LayoutItem2(item: PieceItem, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    delay(1000)
    item.shimmer = false
}

// Hint: the index-th piece starts 100 ms after the one before and flies to its place
fun PlacePieceJob(board: BoardState, item: PieceItem, index: Int, slot: PieceOffsets): suspend CoroutineScope.() -> Unit = {
    delay(index * 100L)
    PieceMoveJob(board, item, slot)
}

// Back to the bottom list
fun ReturnPieceJob(board: BoardState, item: PieceItem, slot: PieceOffsets): suspend CoroutineScope.() -> Unit = {
    snapToSlot(board, item, 0, slot)
}

// Waits for every flying piece to land, then lets the board animate again
fun SettleLayoutJob(board: BoardState): suspend CoroutineScope.() -> Unit = {
    while (board.animatingSlots.isNotEmpty()) delay(20)
    board.isAnimating = true
}

// End of snapToSlot: the piece leaves the board and is back in the bottom list
fun PieceSnapFinish(board: BoardState, slot: PieceOffsets, item: PieceItem, kind: Int): () -> Unit = {
    board.animatingSlots.remove(slot)
    (board.layers[PieceSource.Content] as? PieceDragHandler)?.pieces?.removeAll { it.item == item }
    item.inProcessing = false
    item.updateDragState(DragState.Normal)
    board.post(DropInBottomList(item, 0, true))
}

// Frame of snapToSlot: scale and offset move by their deltas
fun PieceSnapProgress(slot: PieceOffsets, scaleStart: Offset, scaleDelta: Offset, offsetStart: Offset, offsetDelta: Offset, kind: Int): (Float) -> Unit = {
    slot.origin.value = scaleStart + scaleDelta * it
    slot.target.value = offsetStart + offsetDelta * it
}

// The drag state of one dropped piece while it settles
class PieceSyncState(val item: DragEntry) {
    var settling = false
    var dragOffset = Offset.Zero
}

// Where a piece's drag offset came to rest
class PieceOffsetState {
    var offsetSnapShot = Offset.Zero
}

typealias PieceCallback = () -> Unit
