/*
 * Moves a piece back into the bottom list at a slot. First it computes the slot's x from slot
 * width (pieceSize2 × scaleFactor) and item spacing, and writes that offset and the ItemSize scale
 * onto the piece. Then it animates scale and offset from animState's current values to these
 * targets by running a 0→1 animation with PieceSnapProgress and PieceSnapFinish callbacks. The
 * BottomList controller must be a LazyListDragHandler, or the cast fails. With no list state, the
 * piece keeps its current offset and scale as targets.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.puzzle.move.PieceOffsets
import app.jigsaw.ui2.ItemSize
import app.screen.ScreenSize
import com.renleria.puzzle.game.core.PieceItem
import io.walk.ListAppender

suspend fun snapToSlot(state: BoardState, piece: PieceItem, slotIndex: Int, animState: PieceOffsets) {
    val listHandler = state.controllerFor(PieceSource.BottomList) as LazyListDragHandler
    val listState = listHandler.listState
    if (listState != null) {
        val viewportWidth = listState.layoutInfo.viewportSize.width
        val visibleCount = listState.layoutInfo.visibleItemsInfo.size
        // With viewport width 1000, pieceSize2 100 and scaleFactor 1.5, slot width is 150, so
        // slotsPerRow = 6 + 1 = 7.
        val slotsPerRow = viewportWidth / (listHandler.pieceSize2 * ScreenSize.scaleFactor).toInt() + 1
        val spacing = listState.layoutInfo.mainAxisItemSpacing
        val target = ItemSize.offsetFor(piece, listHandler.pieceSize2, listHandler.boardPaddingX, listHandler.boardPaddingY)
        // The visible count is added to the slot index, and the result is clamped to
        // ±2·slotsPerRow. With 5 visible and slotIndex 2, this gives 7, inside ±14.
        val adjustedSlot = if (visibleCount != 0) (visibleCount + slotIndex).coerceIn(-slotsPerRow * 2, slotsPerRow * 2) else slotIndex.coerceIn(-slotsPerRow * 2, slotsPerRow * 2)
        val gapCount = adjustedSlot + 1
        val totalSpacing = gapCount * spacing
        val slotOffset = (listHandler.pieceSize2 * ScreenSize.scaleFactor).toInt() * adjustedSlot
        // Continuing, 150×7 + 8 gaps × spacing 8 = 1114, plus the ItemSize offsetX.
        val finalX = slotOffset + totalSpacing + target.offsetX
        val finalY = target.offsetY + listHandler.rowGap
        piece.offsetX = finalX
        piece.offsetY = finalY
        piece.scale = target.scale
    }

    val scaleTarget = Offset(piece.scale, piece.scale)
    val parent = listHandler.parent
    val offsetTarget = (parent?.offset ?: Offset.Zero) + Offset(piece.offsetX.toFloat(), piece.offsetY.toFloat())
    // Start values are read from animState: origin holds the scale and target holds the offset.
    val scaleStart = animState.origin.value
    val offsetStart = animState.target.value
    val scaleDelta = scaleTarget - scaleStart
    val offsetDelta = offsetTarget - offsetStart
    ListAppender.animateValue(
        0.0f,
        1.0f,
        700,
        true,
        PieceSnapFinish(state, animState, piece, 0),
        PieceSnapProgress(animState, scaleStart, scaleDelta, offsetStart, offsetDelta, 0)
    )
}
