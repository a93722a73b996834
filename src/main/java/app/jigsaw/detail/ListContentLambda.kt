/*
 * Composable lambda body that draws an item layer for a snapshot list inside a Box.
 */
package app.jigsaw.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.jigsaw.layers.ItemLayerKt

// Both modes render the same item layer.
class ListContentLambda(
    private val items: SnapshotStateList<*>,
    private val mode: Int
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                // Mask 17 with value 16 skips only when no argument is marked changed and the
                // composer may skip. Otherwise ItemLayer runs again and reads the current list.
                if (((p3 and 17) == 16 && p2.skipping)) {
                    p2.skipToGroupEnd()
                } else {
                    ItemLayerKt.ItemLayer(items, p2, 6)
                }
            }
            else -> {
                if (((p3 and 17) == 16 && p2.skipping)) {
                    p2.skipToGroupEnd()
                } else {
                    ItemLayerKt.ItemLayer(items, p2, 6)
                }
            }
        }
    }

}
