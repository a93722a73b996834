/*
 * Turns horizontal positions over a LazyList of pieces into drags, slot indices and board
 * positions, and back. onDragDelta finds the visible item under the pointer and stores its piece
 * in draggedPiece, then starts a drag at that piece's board position. resolveDragState and onPress
 * both use the stored piece, and onPress clears it. indexAt maps an x position to the slot a
 * dropped piece should take. offsetFor maps a slot index back to a board position. pieces must be
 * assigned before onDragDelta or indexAt runs, and most methods return early while listState is
 * null.
 */
package app.puzzle.drag

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import app.ui.action.DragStart
import app.jigsaw.DragState
import app.jigsaw.ui2.ItemSize
import app.screen.ScreenSize
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

class LazyListDragHandler(
    state: BoardState,
    source: PieceSource,
    initialScale: Float,
    pieceSize: Int
) : PieceMotion(state, source, initialScale, pieceSize.toFloat()) {
    /**
     * Passed, along with boardPaddingY, to ItemSize.offsetFor whenever a piece's in-list offset or
     * scale is computed.
     */
    var boardPaddingX: Float = 0.0f
    /**
     * Added to the y of every position this handler computes.
     */
    var rowGap: Int = 0
    /**
     * Size given to ItemSize.offsetFor; snapToSlot also multiplies it by ScreenSize.scaleFactor to
     * get a slot's width.
     */
    var pieceSize2: Float = 0.0f
    var draggedPiece: PieceItem? = null
    var boardPaddingY: Float = 0.0f
    var listState: LazyListState? = null
    /**
     * Indexed directly by LazyList item index, so list item i shows pieces[i].
     */
    lateinit var pieces: List<PieceItem>

    override fun onDragDelta(coroutineScope: CoroutineScope, position: Offset) {
        val lazyState = this.listState ?: return
        var matchedItem: LazyListItemInfo? = null
        for (item in lazyState.layoutInfo.visibleItemsInfo) {
            // The span is inclusive at both ends, so a point on a shared edge matches whichever
            // item comes first in visible order; an item at offset 100 with size 80 covers x
            // 100..180.
            if (item.offset <= position.x) {
                if (item.offset + item.size >= position.x) {
                    matchedItem = item
                    break
                }
            }
        }
        // A point in a gap between items, or outside all of them, clears the piece, so
        // resolveDragState then returns Normal.
        if (matchedItem == null) {
            this.draggedPiece = null
            return
        }
        // A visible item with no piece behind it, or a piece that cannot be dragged, returns
        // without touching draggedPiece, so any earlier value stays.
        if (matchedItem.index > this.pieces.lastIndex) return
        val piece = this.pieces[matchedItem.index]
        if (!piece.canDrag()) return
        this.draggedPiece = piece
        val listPos = this.listOffset()
        // The start point is list origin + item offset + piece offsetX + item spacing, with y =
        // piece offsetY + rowGap. With the list at (0,500), item offset 120, offsetX 6, spacing 8,
        // offsetY 4 and rowGap 10, it is (134,514).
        val startX = matchedItem.offset + piece.offsetX
        val start = listPos + Offset(
            (lazyState.layoutInfo.mainAxisItemSpacing + startX).toFloat(),
            (piece.offsetY + this.rowGap).toFloat()
        )
        this.playState.onDragStart(
            PieceSource.BottomList, piece, matchedItem.index,
            start, piece.scale
        )
        this.playState.post(DragStart(piece, false))
    }

    /**
     * Ratio of the width ItemSize wants to the width the piece shows on screen. With g.width 60,
     * sWidth 240 and scaleFactor 2, this is 60 / 120 = 0.5.
     */
    override fun scaleFor(pieceItem: PieceItem): Float {
        val g = ItemSize.offsetFor(pieceItem, this.pieceSize2, this.boardPaddingX, this.boardPaddingY)
        val shownWidth = pieceItem.sWidth / ScreenSize.scaleFactor
        return g.width / shownWidth
    }

    // Position of the list in board coordinates, including the parent's position if there is one.
    fun listOffset(): Offset {
        val parent = this.parent
        return (parent?.offset ?: Offset.Zero) + this.offset
    }

    /**
     * delta is relative to the list, so listOffset is added to get board coordinates before the
     * state resolves the drag.
     */
    override fun resolveDragState(coroutineScope: CoroutineScope, delta: Offset, dragAmount: Offset): DragResult {
        if (this.draggedPiece != null) {
            val position = this.listOffset() + delta
            val piece = this.draggedPiece!!
            return this.playState.resolveDragState(
                piece, PieceSource.BottomList,
                position, dragAmount
            )
        }
        return DragResult.Normal
    }

    /**
     * The drag state is always reset; the place is updated only for a non-negative index.
     */
    override fun onDrop(coroutineScope: CoroutineScope, dropItem: PieceItem, dropPosition: Offset, delta: Offset, index: Int) {
        dropItem.updateDragState(DragState.Normal)
        if (index < 0) return
        dropItem.updatePlace(0)
    }

    /**
     * Returns -1 when there is no list state and 0 when pieces is empty. Each item's hit range is
     * widened by the spacing on both sides, so a gap belongs to both neighbours and the first
     * match wins.
     */
    override fun indexAt(point: Offset): Int {
        val lazyState = this.listState ?: return -1
        if (this.pieces.isEmpty()) return 0
        val visibleItems = lazyState.layoutInfo.visibleItemsInfo
        val last = visibleItems.lastOrNull()
        val first = visibleItems.firstOrNull()
        val spacing = lazyState.layoutInfo.mainAxisItemSpacing
        var result = -1
        for (item in visibleItems) {
            val itemStart = item.offset - spacing
            val itemEnd = item.offset + item.size + spacing
            if (point.x >= itemStart && point.x <= itemEnd) {
                result = item.index
                // When the hit piece is real but the one before it is a placeholder, the
                // placeholder's slot is used. Hitting index 5 with pieces[4] a placeholder gives
                // 4.
                if (result >= 0 && result < this.pieces.size) {
                    if (!this.pieces[result].isPlaceHolder()) {
                        if (result - 1 >= 0) {
                            if (this.pieces[result - 1].isPlaceHolder()) {
                                result--
                            }
                        }
                    }
                }
                break
            }
        }
        if (result < 0) {
            // Point lies outside every visible item: snap to the slot after the last or before the first one.
            var afterLast = false
            // Past the last item, a placeholder there is reused; otherwise the result is
            // last.index + 1, one slot after it.
            if (last != null && last.offset + last.size + spacing < point.x) {
                result = if (this.pieces.lastIndex >= last.index && this.pieces[last.index].isPlaceHolder()) {
                    last.index
                } else {
                    last.index + 1
                }
                afterLast = true
            }
            // Before the first item, the result is first.index - 1 (or first.index for a
            // placeholder), clamped to 0.
            if (!afterLast && first != null) {
                val firstStart = first.offset - spacing
                if (point.x < firstStart) {
                    result = if (this.pieces.lastIndex >= first.index && this.pieces[first.index].isPlaceHolder()) {
                        first.index
                    } else {
                        first.index - 1
                    }
                    if (result < 0) {
                        result = 0
                    }
                }
            }
            // Still unresolved, for example with no visible items, falls back to slot 0.
            if (result < 0) return 0
        }
        return result
    }

    /**
     * Returns null without list state or for a negative index. As a side effect, it always writes
     * the ItemSize offsets into item.offsetX and item.offsetY first.
     */
    override fun offsetFor(item: PieceItem, index: Int): Offset? {
        val lazyState = this.listState ?: return null
        if (index < 0) return null
        val g = ItemSize.offsetFor(item, this.pieceSize2, this.boardPaddingX, this.boardPaddingY)
        item.offsetX = g.offsetX
        item.offsetY = g.offsetY
        val spacing = lazyState.layoutInfo.mainAxisItemSpacing
        val result: Offset
        if (lazyState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val last = lazyState.layoutInfo.visibleItemsInfo.last()
            val first = lazyState.layoutInfo.visibleItemsInfo.first()
            val match = lazyState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            // An index scrolled off before the first visible item is placed one item width left of
            // the list origin.
            result = if (index < first.index) {
                this.listOffset() + Offset(
                    (item.offsetX - item.width).toFloat(),
                    (item.offsetY + this.rowGap).toFloat()
                )
            } else if (index <= last.index && match != null) {
                this.listOffset() + Offset(
                    (match.offset + item.offsetX + spacing).toFloat(),
                    (item.offsetY + this.rowGap).toFloat()
                )
            } else {
                this.listOffset() + Offset(
                    (last.size + last.offset + item.offsetX + spacing).toFloat(),
                    (item.offsetY + this.rowGap).toFloat()
                )
            }
        } else {
            // With nothing visible, the piece is placed at the list's start, shifted by one
            // spacing.
            result = this.listOffset() + Offset(
                (item.offsetX + spacing).toFloat(),
                (item.offsetY + this.rowGap).toFloat()
            )
        }
        return result
    }

    override fun hitTest(point: Offset, delta: Offset): Boolean {
        // Uses the parent's hit test when there is a parent, and the base hit test otherwise.
        return this.parent?.hitTest(point, delta) ?: super.hitTest(point, delta)
    }

    /**
     * Ends the drag of any stored piece through playState, then always clears it.
     */
    override fun onPress(coroutineScope: CoroutineScope, point: Offset) {
        val piece = this.draggedPiece
        if (piece != null) {
            this.playState.endDrag(this.source, piece)
        }
        this.draggedPiece = null
    }
}
