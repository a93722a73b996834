package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.support.ads.SettingsStateHolder.AdUtils

suspend fun PieceFadeJob(controller: BoardState, onFinished : ()->Unit) {
    // The cast throws ClassCastException if the Content layout is not a ContentLayout.
    val contentLayout = controller.layoutFor(PieceSource.Content) as ContentLayout
    // Progress eases from its start to 1; e.g. 0.4 reaches 0.7 halfway.
    val ani = controller.animationProgress.value
    val offset = controller.dragOffset
    val x = offset.value.x
    val y = offset.value.y
    val curr = Offset(x, y)
    val contentOffset = Offset.Zero - curr
    AdUtils.animateValue(
        0f, 1f, 500, true,
        onValueChanged = { fraction: Float ->
            controller.targetOffset = curr + contentOffset * fraction
            controller.animationProgress.value =  ani + fraction * (1f - ani)
        },
        onFinished = {
            contentLayout.reset()
            onFinished()
        }
    )
}
