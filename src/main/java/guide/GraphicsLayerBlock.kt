package guide

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Graphics layer block for guide rendering. Kind 0 applies the piece's
 * translation and scale; any other kind applies the finger's alpha, scale
 * and offset on top of the translation.
 */
class GraphicsLayerBlock(
    val item: PlayGuideItem,
    val kind: Int,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        // Every kind other than 0 takes the finger branch, not only 1.
        when (kind) {
            0 -> {
                scope.translationX = item.translate.value.x
                scope.translationY = item.translate.value.y
                scope.scaleX = item.scale.x
                scope.scaleY = item.scale.y
                // A top-left origin keeps the layer's top-left corner on the translated point
                // while it scales.
                scope.transformOrigin = TransformOrigin(0f, 0f)
            }
            else -> {
                scope.alpha = item.fingerAlpha.value
                scope.scaleX = item.fingerScale.value
                scope.scaleY = item.fingerScale.value
                // The finger follows the shared translation plus its own offset. For example,
                // translate (100, 40) and fingerOffset (10, -5) put it at (110, 35).
                scope.translationX = item.translate.value.x + item.fingerOffset.value.x
                scope.translationY = item.translate.value.y + item.fingerOffset.value.y
                scope.transformOrigin = TransformOrigin(0f, 0f)
            }
        }
    }
}
