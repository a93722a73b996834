/*
 * Base drag behaviour for a piece, holding its layout: size, offset, a displacement kept in
 * velocity, and a scale. resetLayout and updateBounds turn these into bounds, which hitTest checks
 * points against. Every gesture hook defaults to a no-op or neutral result for subclasses to
 * override, and the parent and delegate links let a subclass forward calls.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import app.library.widget.FloatRect
import app.support.anim.nearlyEquals
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PieceMotion(
    val playState: BoardState,
    val source: PieceSource,
    val initialScale: Float = 1f,
    val maxScale: Float = 2f
) {
    var parent: PieceMotion? = null
    var delegate: PieceMotion? = null
    val bounds = FloatRect()
    var pieceSize = Size.Zero
    var offset = Offset.Zero
    var velocity = Offset.Zero
    var scale = 1f
    private val scratchRect = FloatRect()

    open fun updateBounds() {
        // The displacement is multiplied by scale before it is added to offset. Example: offset
        // (100, 50), velocity (10, 0) and scale 2 give (120, 50).
        val startPos = offset + velocity * scale
        bounds.setFromOffsetSize(startPos.packedValue, pieceSize.packedValue, scale)
    }

    fun resetLayout(size: IntSize, pos: Offset) {
        // The new size is compared with the stored size truncated to Int, and the position with a
        // 0.0001 tolerance.
        val sizeChanged = size.width != pieceSize.width.toInt() || size.height != pieceSize.height.toInt()
        val posChanged = !pos.x.nearlyEquals(offset.x, 0.0001f) || !pos.y.nearlyEquals(offset.y, 0.0001f)
        // An unchanged layout keeps the current velocity and scale. Any change clears them, so the
        // bounds are rebuilt from the new position alone.
        if (sizeChanged || posChanged) {
            velocity = Offset.Zero
            scale = 1f
            pieceSize = Size(size.width.toFloat(), size.height.toFloat())
            offset = Offset(pos.x, pos.y)
            updateBounds()
        }
    }

    open fun onPress(coroutineScope: CoroutineScope, position: Offset) {}
    open fun onDragStart(coroutineScope: CoroutineScope) {}
    open fun onDragFling(coroutineScope: CoroutineScope, velocity: Offset) {}
    open fun onDragDelta(coroutineScope: CoroutineScope, delta: Offset) {}
    open fun onDragEnd(coroutineScope: CoroutineScope) {}
    open fun indexAt(pos: Offset): Int = -1
    open fun offsetFor(item: PieceItem, index: Int): Offset? = null
    open fun scaleFor(pieceItem: PieceItem): Float = scale

    open fun resolveDragState(
        coroutineScope: CoroutineScope,
        pointer: Offset,
        delta: Offset
    ): DragResult = DragResult.Normal

    open fun onDrop(coroutineScope: CoroutineScope, dropItem: PieceItem, pointer: Offset, anchor: Offset, index: Int) {}
    open fun onDragMove(coroutineScope: CoroutineScope, pointer: Offset, anchor: Offset, scale: Float) {}

    open fun hitTest(point: Offset, delta: Offset): Boolean {
        // A nonzero delta moves each edge inward by that amount, so negative values enlarge the
        // area. Example: bounds 0..100 with delta.x 10 test against 10..90.
        if (delta == Offset.Zero) return bounds.containsOffset(point.packedValue)
        // scratchRect is reused by every call instead of allocating a new rect.
        scratchRect.apply {
            left = bounds.left + delta.x
            top = bounds.top + delta.y
            right = bounds.right - delta.x
            bottom = bounds.bottom - delta.y
        }
        return scratchRect.containsOffset(point.packedValue)
    }

    companion object {
        @JvmStatic
        fun launchShimmer(coroutineScope: CoroutineScope, pieceItem: PieceItem) {
            // Shimmer is enabled at once, before the launched block runs on the main dispatcher.
            pieceItem.enableShimmer()
            coroutineScope.launch(Dispatchers.Main, block = LayoutItem2(pieceItem, null))
        }
    }
}
