package app.coins.scene

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** The places coins fly between: the screen centre and the balance chips. */
enum class AnalyticsEvent { ScreenCenter, LibCoins, CollectionCoins, CollectionUnlock }

/** The chips' window positions and bounds, written as they are laid out. */
object AnalyticsRegistry {
    val scenePositions = HashMap<AnalyticsEvent, Offset>()
    private val bounds = HashMap<AnalyticsEvent, SceneItem>()

    fun saveBounds(scene: AnalyticsEvent, position: Offset, size: IntSize) {
        bounds[scene] = SceneItem(position, size)
    }

    fun itemFor(scene: AnalyticsEvent) = bounds[scene] ?: SceneItem(Offset.Zero, IntSize(0, 0))
}

class SceneItem(val position: Offset, val size: IntSize) {
    val offset get() = position
}
