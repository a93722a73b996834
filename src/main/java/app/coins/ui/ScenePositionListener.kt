/*
 * Records where a Compose node sits in the window into AnalyticsRegistry, keyed by scene. Index 0
 * keeps only the position, any other index keeps the position and size, and nothing is stored when
 * enabled is false.
 */
package app.coins.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import app.coins.scene.AnalyticsEvent
import app.coins.scene.AnalyticsRegistry

internal class ScenePositionListener(
    private val enabled: Boolean,
    private val scene: AnalyticsEvent,
    private val index: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(p1: LayoutCoordinates) {
        when(index) {
            0 -> {
                if (enabled) {
                    val pos = p1.positionInWindow()
                    // Replaces the earlier entry for this scene on each layout pass.
                    AnalyticsRegistry.scenePositions[scene] = pos
                }
            } else -> {
                if (enabled) {
                    val pos = p1.positionInWindow()
                    val size = p1.size
                    AnalyticsRegistry.saveBounds(scene, pos, size)
                }
            }
        }
    }

}
