/*
 * Drag behaviour whose mode decides, hook by hook, whether to forward to delegate or run the
 * base-class path. Modes 0 and 1 forward most calls and fall back to neutral results when delegate
 * is null. Any other mode runs the base hooks, and resolveDragState keeps the piece on the board
 * by clamping velocity, the running displacement from offset.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

/**
 * The base gets initial scale 1; bit 8 of defaultMask forces max scale to 2, otherwise maxScale
 * passes through.
 */
class ModalPieceMotion(
    playState: BoardState,
    source: PieceSource,
    maxScale: Float,
    defaultMask: Int,
    val mode: Int
) : PieceMotion(playState, source, 1f, if ((defaultMask and 8) != 0) 2f else maxScale) {
    override fun onDragDelta(coroutineScope: CoroutineScope, delta: Offset) {
        when (mode) {
            0 -> delegate?.onDragDelta(coroutineScope, delta) ?: Unit
            1 -> delegate?.onDragDelta(coroutineScope, delta) ?: Unit
            else -> { super.onDragDelta(coroutineScope, delta) }
        }
    }
    override fun scaleFor(pieceItem: PieceItem) = when (mode) {
        0 -> delegate?.scaleFor(pieceItem) ?: 1f
        1 -> delegate?.scaleFor(pieceItem) ?: 1f
        else -> super.scaleFor(pieceItem)
    }
    override fun onDragMove(coroutineScope: CoroutineScope, pointer: Offset, anchor: Offset, scale: Float) {
        // Only mode 1 forwards moves; mode 0 runs the base hook here, as it does for drag start,
        // end and fling.
        when (mode) {
            1 -> delegate?.onDragMove(coroutineScope, pointer, anchor, scale) ?: Unit
            else -> { super.onDragMove(coroutineScope, pointer, anchor, scale) }
        }
    }
    /**
     * In modes 0 and 1 a null delegate falls back to the base result, which is DragResult.Normal.
     */
    final override fun resolveDragState(coroutineScope: CoroutineScope, pointer: Offset, delta: Offset) = when (mode) {
        0 -> {
            delegate?.resolveDragState(coroutineScope, pointer, delta)
                ?: super.resolveDragState(coroutineScope, pointer, delta)
        }
        1 -> {
            delegate?.resolveDragState(coroutineScope, pointer, delta)
                ?: super.resolveDragState(coroutineScope, pointer, delta)
        }
        else -> {
            // Inline DragInside logic
            val newX = delta.x + velocity.x
            // newX adds this frame's delta to the accumulated displacement, and targetX is the
            // absolute position that would result.
            val newY = delta.y + velocity.y
            val targetX = offset.x + newX
            val targetY = offset.y + newY
            // The piece may overhang either side by half its width; a target past a limit is cut
            // to the displacement reaching it. Example: board 400, piece 100 gives -50..350;
            // offset.x 300, velocity.x 10, delta.x 60 give targetX 370, so clampedX is 50.
            val minX = -pieceSize.width.toFloat() / 2f
            val maxX = playState.boardSize.width.toFloat() - pieceSize.width.toFloat() / 2f
            val minY = -pieceSize.height.toFloat() / 2f
            // The top may overhang by half the height, but the bottom limit keeps the whole piece
            // above the board's bottom edge.
            val maxY = (playState.boardSize.height - pieceSize.height).toFloat()
            val clampedX = when {
                targetX < minX -> minX - offset.x
                targetX > maxX -> maxX - offset.x
                else -> newX
            }
            val clampedY = when {
                targetY < minY -> minY - offset.y
                targetY > maxY -> maxY - offset.y
                else -> newY
            }
            // The next call starts from this stored displacement; offsetState gets it truncated
            // toward zero.
            velocity = Offset(clampedX, clampedY)
            playState.offsetState.value = IntOffset(clampedX.toInt(), clampedY.toInt())
            DragResult.DragInside
        }
    }
    override fun onDrop(coroutineScope: CoroutineScope, dropItem: PieceItem, pointer: Offset, anchor: Offset, index: Int) {
        when (mode) {
            0 -> delegate?.onDrop(coroutineScope, dropItem, pointer, anchor, index) ?: Unit
            1 -> delegate?.onDrop(coroutineScope, dropItem, pointer, anchor, index) ?: Unit
            else -> { super.onDrop(coroutineScope, dropItem, pointer, anchor, index) }
        }
    }
    /**
     * Only mode 0 asks the delegate; mode 1 gets the base -1.
     */
    override fun indexAt(pos: Offset) = when (mode) {
        0 -> delegate?.indexAt(pos) ?: -1
        else -> super.indexAt(pos)
    }
    override fun onDragEnd(coroutineScope: CoroutineScope) {
        when (mode) {
            1 -> delegate?.onDragEnd(coroutineScope) ?: Unit
            else -> { super.onDragEnd(coroutineScope) }
        }
    }
    override fun onDragStart(coroutineScope: CoroutineScope) {
        when (mode) {
            1 -> delegate?.onDragStart(coroutineScope) ?: Unit
            else -> { super.onDragStart(coroutineScope) }
        }
    }
    override fun onDragFling(coroutineScope: CoroutineScope, velocity: Offset) {
        when (mode) {
            1 -> delegate?.onDragFling(coroutineScope, velocity) ?: Unit
            else -> { super.onDragFling(coroutineScope, velocity) }
        }
    }
    override fun onPress(coroutineScope: CoroutineScope, position: Offset) {
        when (mode) {
            0 -> delegate?.onPress(coroutineScope, position) ?: Unit
            1 -> delegate?.onPress(coroutineScope, position) ?: Unit
            else -> { super.onPress(coroutineScope, position) }
        }
    }
}
