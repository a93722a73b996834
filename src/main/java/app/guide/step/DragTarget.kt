package app.guide.step

import androidx.compose.ui.geometry.Offset
import app.drag.DragTargetState
import app.player.PlaybackController
import app.puzzle.drag.PieceSource
import app.puzzle.move.PieceOffsets
import guide.PlayGuideItem
import io.walk.ListAppender
import kotlinx.coroutines.delay

/** Kind 1: the finger presses the piece (fades in, shrinks); 0: piece and finger move to the piece's place; 2: the finger lifts. */
class DragTarget(controller: PlaybackController, item: PlayGuideItem, val linear: Boolean, val kind: Int) : DragTargetState(controller, item) {
    override suspend fun play() {
        val from = item.translate.value
        val board = controller.playState
        val to = (board.layers[PieceSource.Content]?.offset ?: Offset.Zero) + Offset(item.pieceItem.left.toFloat(), item.pieceItem.top.toFloat()) * board.scale
        ListAppender.animateValue(0f, 1f, if (kind == 0) 1000 else 300, linear, {}) { v ->
            when (kind) {
                1 -> { item.fingerAlpha.value = 2f * v; item.fingerScale.value = 1.2f - 0.2f * v }
                0 -> item.translate.value = from + (to - from) * v
                else -> { item.fingerAlpha.value = 1f - v; item.fingerScale.value = 1f + 0.2f * v }
            }
        }
    }
}

/** Last step: after a pause the piece is back at its tray slot for the next round. */
class DropTarget(controller: PlaybackController, item: PlayGuideItem, val slot: PieceOffsets) : DragTargetState(controller, item) {
    override suspend fun play() {
        delay(500)
        item.translate.value = slot.target.value
    }
}
