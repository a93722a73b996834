package app.puzzle.drag

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.jigsaw.DragState
import app.jigsaw.detail.PuzzleGame
import app.player.PlaybackController
import app.puzzle.move.PieceOffsets
import app.ui.action.DraggingBottomList
import app.ui.action.DraggingLayout
import app.ui.action.DropInBottomList
import app.ui.action.DropInLayout
import app.ui.action.PieceJoinGroup
import app.ui.action.PlacedInLayout
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.DragEntry

/**
 * The play board: a PieceMotion per layer, the piece being dragged between layers, and the values
 * the board is drawn from. Every change of the pieces goes to game as an intent.
 */
class BoardState(val game: PuzzleGame, val coroutineScope: CoroutineScope) {
    val layers = HashMap<PieceSource, PieceMotion>()
    // Picture pixels to board pixels; pieceSizePx is one piece's size on the board, 0 until known
    var scale = 1f
    var pieceSizePx = 0f
    var boardSize = IntSize(0, 0)
    var boardScale = 1f
    var boardOffset = Offset.Zero
    val offsetState = mutableStateOf(IntOffset(0, 0))
    val dragOffset = mutableStateOf(Offset.Zero)
    var targetOffset = Offset.Zero
    val animationProgress = mutableStateOf(0f)
    var isAnimating = true
    var isRunning = false
    var isInteractive = true
    var isFinished = false
    var activeItem: PieceItem? = null
    val animatingSlots = ArrayList<PieceOffsets>()
    val dragEntries = ArrayList<DragEntry>()
    val history = ArrayList<PieceJoinGroup>()
    private var drag: DragItem? = null
    // The play guide, registered by PlaybackController itself
    @JvmField var playback: PlaybackController? = null

    fun controllerFor(source: PieceSource) = layers.getValue(source)

    fun post(intent: iL1IlIiI_2) = game.handleIntent(intent)

    // Pointer input: a drag starts, moves (position and delta) and ends on the layer of source
    fun onDragStart(source: PieceSource, position: Long) = controllerFor(source).onDragDelta(coroutineScope, Offset(position))

    fun onDragOver(source: PieceSource, position: Long, delta: Long) =
        controllerFor(source).resolveDragState(coroutineScope, Offset(position), Offset(delta))

    fun onDragMove(source: PieceSource, position: Long) = controllerFor(source).onPress(coroutineScope, Offset(position))

    /** A layer picked item (at index in that layer) with its top-left at startOffset. */
    fun onDragStart(source: PieceSource, item: PieceItem, index: Int, startOffset: Offset, scale: Float) {
        item.updateDragState(DragState.Dragging)
        if (source == PieceSource.Content) (controllerFor(source) as PieceDragHandler).pieces.removeAt(index)
        val entry = DragEntry(item)
        dragEntries.add(entry)
        // intoIndex -2: no slot reported to the game yet
        drag = DragItem(entry, startOffset, startOffset, Offset.Zero, DragResult.Normal, Offset.Zero, -2, false)
    }

    /**
     * The dragged piece moves by delta; the pointer is at position. Over the bottom list the game
     * shows a placeholder at the slot under the pointer.
     */
    fun resolveDragState(item: PieceItem, source: PieceSource, position: Offset, delta: Offset): DragResult {
        val d = drag ?: return DragResult.Normal
        d.touchPosition = position
        d.distTouchOffset += delta
        val index = bottomIndexAt(position)
        if (index != d.intoIndex) {
            d.intoIndex = index
            post(
                if (source == PieceSource.BottomList) DraggingBottomList(item, index, index < 0)
                else DraggingLayout(item, index, index >= 0)
            )
        }
        d.state = DragResult.DragOver
        return d.state
    }

    /** Drops the dragged piece into the bottom list when the pointer is over it, else on the board. */
    fun endDrag(source: PieceSource, item: PieceItem) {
        val d = drag ?: return
        drag = null
        val topLeft = d.startOffset + d.distTouchOffset
        val index = bottomIndexAt(d.touchPosition)
        if (index >= 0) {
            controllerFor(PieceSource.BottomList).onDrop(coroutineScope, item, d.touchPosition, topLeft, index)
            post(DropInBottomList(item, index, source != PieceSource.BottomList))
        } else {
            controllerFor(PieceSource.Content).onDrop(coroutineScope, item, d.touchPosition, topLeft, index)
            post(DropInLayout(item, source == PieceSource.BottomList))
        }
        coroutineScope.launch { delayedRemoval(d.item, this@BoardState) }
    }

    // Slot of the bottom list under position, -1 when the pointer is not over the list
    private fun bottomIndexAt(position: Offset): Int {
        val list = layers[PieceSource.BottomList] ?: return -1
        if (!list.hitTest(position, Offset.Zero)) return -1
        return list.indexAt(position - list.offset - (list.parent?.offset ?: Offset.Zero))
    }

    /** Where item is drawn now, in the bottom list or on the board; null when it is not shown. */
    fun position(item: PieceItem): PieceOffsets? {
        if (item.place == 0) {
            val list = layers[PieceSource.BottomList] as? LazyListDragHandler ?: return null
            val offset = list.offsetFor(item, list.pieces.indexOf(item)) ?: return null
            return PieceOffsets(item, list.scaleFor(item), offset)
        }
        val content = layers[PieceSource.Content] as? PieceDragHandler ?: return null
        val wrapper = content.pieces.firstOrNull { it.item == item } ?: return null
        return PieceOffsets(item, content.scaleFor(item), Offset(wrapper.bounds.left, wrapper.bounds.top))
    }

    /** A flying piece landed on its true place. */
    fun placePiece(item: PieceItem, slot: PieceOffsets) {
        animatingSlots.remove(slot)
        val content = controllerFor(PieceSource.Content) as PieceDragHandler
        content.pieces.removeAll { it.item == item }
        item.updateOffset(0, 0)
        item.updateDragState(DragState.Normal)
        content.addPiece(item)
        item.updatePlace(4)
        item.inProcessing = false
        post(PlacedInLayout(item, true))
    }
}
