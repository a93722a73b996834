/*
 * Animates two values from fromIndex and toIndex down to 0. It passes shiftBy only each frame's
 * change, then calls finishShift with the given scope.
 */
package app.puzzle.drag

import app.support.ads.SettingsStateHolder.AdUtils
import kotlinx.coroutines.CoroutineScope

suspend fun PieceShiftAnimation(
    fromIndex: Int,
    toIndex: Int,
    controller: ShelfState,
    scope: CoroutineScope,
) {
    // Amounts already applied, so each frame only moves by the difference
    var shiftedFrom = 0f
    var shiftedTo = 0f
    // With fromIndex 3, frames at fraction 0.5 and 1 give from values of 1.5 and then 0. Because
    // the tracking starts at 0, shiftBy receives 1.5 and then -1.5.
    val fromDelta = 0 - fromIndex
    val toDelta = 0 - toIndex
    AdUtils.animateValue(0f, 1f, 200, true,
        onValueChanged = { fraction: Float ->
            val from = fromIndex + fromDelta * fraction
            val to = toIndex + toDelta * fraction
            controller.shiftBy(from - shiftedFrom, to - shiftedTo)
            shiftedFrom = from
            shiftedTo = to
        },
        onFinished = {
            controller.finishShift(scope)
        })
}
