/*
 * Turns a piece or piece group's unscaled board coordinates into screen bounds using the parent
 * handler's offset, scale and scaled velocity. updateBounds writes those bounds and hitTest reads
 * them. moveTo runs the mapping in reverse, stores the new offset on the item, then refreshes the
 * bounds. findPlacedPiece searches the handler's placed pieces, opening groups, by index.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

import app.library.widget.FloatRect

import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

class AdWrapper(
    playState: BoardState,
    val item: PieceItem,
    val itemScale: Float,
    val touchPadding: Float,
    zIndex: Float
) : PieceMotion(playState, PieceSource.Item, zIndex, 4f) {

    /**
     * Walks the handler's pieces in order and returns the first placed match, searching groups
     * member by member; null comes back when the parent is not a PieceDragHandler or nothing
     * matches.
     */
    fun findPlacedPiece(index: Int): PieceItem? {
        (parent as? PieceDragHandler)?.let { handler ->
            for (piece in handler.pieces) {
                val item = piece.item
                if (item.isPlaced) {
                    if (item is PieceGroup) {
                        for (pieceItem in item.pieceList) {
                            if (pieceItem.index == index) return pieceItem
                        }
                        continue
                    } else if (item.index == index) return item
                }
            }
        }
        return null
    }

    // Returns 0 for an exact hit, the distance to the hit piece's center otherwise, or -1 when missed
    fun hitTest(position: Offset, maxDistance: Float, exact: Boolean): Float {
        val padding = touchPadding
        val rect = bounds
        val offsetK: Float
        if (exact) {
            // Exact mode ignores both the touch padding and maxDistance.
            if (!rect.containsOffset(position.packedValue)) return -1f
            offsetK = 0f
        } else {
            // Bounds grown by the touch padding on every side
            val expanded = FloatRect()
            // For example, bounds 100..200 with padding 10 become 90..210.
            val inset = -padding
            expanded.left = rect.left + inset
            expanded.top = rect.top + inset
            expanded.right = rect.right - inset
            expanded.bottom = rect.bottom - inset

            if (!expanded.containsOffset(position.packedValue)) return -1f

            val left = rect.left
            val f4 = (rect.right - left) / 2f + left
            val top = rect.top
            val f5 = (rect.bottom - top) / 2f + top
            offsetK = (position - Offset(f4, f5)).getDistance()

            // A maxDistance of zero or less turns the distance limit off.
            if (maxDistance > 0f && offsetK > maxDistance) return -1f
        }

        val item1 = item
        // For groups the distance to the group center is dropped, and each member is tested on its
        // own bounds instead.
        if (item1 is PieceGroup) {
            val newRect = FloatRect()
            val parentHandler = parent
            val parentScale = parentHandler?.scale ?: 1f

            for (item3 in item1.pieceList) {
                // Member position is taken relative to the group's corner, scaled and added to the
                // bounds corner: member left 40, group left 10, scale 2 and bounds left 300 give
                // 360.
                val x = (item3.left - item1.left) * parentScale + rect.left
                val y = (item3.top - item1.top) * parentScale + rect.top

                newRect.left = 0f
                newRect.top = 0f
                newRect.right = 0f
                newRect.bottom = 0f
                val pieceWidth = item3.width
                val pieceHeight = item3.height
                newRect.left = x
                newRect.top = y
                val right = pieceWidth * parentScale + x
                newRect.right = right
                val bottom = pieceHeight * parentScale + y
                newRect.bottom = bottom

                if (exact) {
                    if (newRect.containsOffset(position.packedValue)) return 0f
                    continue
                }

                val centerX = (right - x) / 2f + x
                val centerY = (bottom - y) / 2f + y
                val dist = (position - Offset(centerX, centerY)).getDistance()

                val amount = -padding
                newRect.left += amount
                newRect.top += amount
                newRect.right -= amount
                newRect.bottom -= amount

                // Returns the first member in list order that qualifies, not the nearest, and here
                // the distance must be strictly below maxDistance.
                if (newRect.containsOffset(position.packedValue) && (!(maxDistance > 0f) || dist < maxDistance)) {
                    return dist
                }
            }
            // Landing inside the group's padded bounds but on no member counts as a miss.
            return -1f
        }
        return offsetK
    }

    /**
     * Screen position is parentOffset minus velocity times scale, plus the scaled left/top and the
     * scaled offsetX/offsetY: offset 50, velocity 5, scale 2, left 100 and offsetX 10 give 50 - 10
     * + 200 + 20 = 260.
     */
    override fun updateBounds() {
        val piece = item

        offset = Offset(piece.left.toFloat(), piece.top.toFloat())
        pieceSize = Size(piece.width.toFloat(), piece.height.toFloat())

        val parentHandler = parent
        val parentScale = parentHandler?.scale ?: 1f
        var scaledVelocity = Offset.Zero
        val parentOffset = parentHandler?.offset ?: Offset.Zero
        if (parentHandler != null) {
            scaledVelocity = parentHandler.velocity * parentHandler.scale
        }

        val handlerOffsets = parentOffset - scaledVelocity
        val scaledOrigin = offset * parentScale
        val combined1 = handlerOffsets + scaledOrigin

        val baseOffset = Offset(piece.offsetX.toFloat(), piece.offsetY.toFloat())
        val scaledBaseOffset = baseOffset * parentScale
        val finalOffset = combined1 + scaledBaseOffset

        bounds.setFromOffsetSize(finalOffset.packedValue, pieceSize.packedValue, parentScale)
    }

    /**
     * Inverse of updateBounds: with origin 40, left 100 and scale 2, a position of 260 gives (260
     * - 200 - 40) / 2 = 10 as the new offsetX, truncated by toInt.
     */
    fun moveTo(position: Offset) {
        val parentScale: Float
        val parentOrigin: Offset

        val parentHandler = parent
        if (parentHandler != null) {
            parentScale = parentHandler.scale
            parentOrigin = parentHandler.offset - parentHandler.velocity * parentScale
        } else {
            parentScale = 1f
            parentOrigin = Offset.Zero
        }

        // Converts the screen position back into the piece's unscaled offset
        val scaledOffset = offset * parentScale
        val diff = position - scaledOffset
        val res = diff - parentOrigin
        val newOffset = res / parentScale

        val x = newOffset.x.toInt()
        val y = newOffset.y.toInt()
        item.updateOffset(x, y)
        updateBounds()
    }
}
