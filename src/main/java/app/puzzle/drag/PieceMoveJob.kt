/*
 * Animates a piece's origin and target offsets toward their resting values, then hands the piece
 * to controller.placePiece with the updated properties.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.puzzle.move.PieceOffsets
import io.walk.ListAppender
import com.renleria.puzzle.game.core.PieceItem

suspend fun PieceMoveJob(
    controller: BoardState,
    item: PieceItem,
    properties: PieceOffsets,
) {
    val contentLayout = controller.controllerFor(PieceSource.Content)
    // The origin's end point is the controller scale on both axes.
    val point0 = Offset(controller.scale, controller.scale)
    // This is the piece's scaled slot inside the content layout. For example, a content offset of
    // (100, 50), sLeft 10, sTop 5 and scale 2 give (120, 60).
    val offset2 = contentLayout.offset + Offset(item.sLeft.toFloat(), item.sTop.toFloat()) * controller.scale
    val offset = properties.origin.value
    val offset1 = properties.target.value
    // The deltas are taken from the start values captured above, so each frame sets position =
    // start + delta * fraction.
    val originDelta = point0 - offset
    val targetDelta = offset2 - offset1

    ListAppender.animateValue(
        0f, 1f, 700, true,
        onValueChanged = { fraction: Float ->
            properties.origin.value = offset + originDelta * fraction
            properties.target.value = offset1 + targetDelta * fraction
        },
        onFinished = {
            controller.placePiece(item, properties)
        }
    )
}
