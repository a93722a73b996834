/*
 * Moves syncState.dragOffset from `from` to `to` as the animation fraction rises from 0 to 1,
 * since the per-frame expression reduces to from + (to - from) * fraction, then stores the final
 * offset in viewModel.offsetSnapShot.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import io.walk.ListAppender

suspend fun PieceDelayAnimation(
    syncState: PieceSyncState,
    viewModel: PieceOffsetState,
    from: Offset,
    to: Offset,
) {
    ListAppender.animateValue(
        0f, 1f, 250,
        onValueChanged = { fraction: Float ->
            val curr = (to - from) + (from - to) * (1 - fraction)
            syncState.dragOffset = from + curr
        },
        onFinished = {
            viewModel.offsetSnapShot = syncState.dragOffset
        })
}
