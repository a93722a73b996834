/*
 * Runs one of two actions chosen by kind, and each kind casts the four untyped arguments
 * differently. Kind 0 clears states one at a time. Any other kind gathers the dragged item and the
 * listed items into a new group, starts a shimmer on it, records an undo entry, then launches
 * settling.
 */
package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.puzzle.drag.AdWrapper
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceMotion
import app.puzzle.drag.SettleBlock
import app.ui.action.PieceJoinGroup
import com.renleria.puzzle.game.core.PieceGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 按 kind 执行的两种动作：0 为逐级关闭状态，其余为把拼块合并成新组
@Suppress("UNCHECKED_CAST")
class JigsawActionLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Each call clears only the first true state. Starting with both true, the first call
            // clears primary, the second clears secondary, and only the third reaches
            // exitPlayMode.
            0 -> (primary as MutableState<Boolean>).let { active ->
                if (active.value) active.value = false
                else ((secondary as MutableState<Boolean>).let { if (it.value) it.value = false else exitPlayMode(tertiary as State<*>, quaternary as State<*>) })
            }
            else -> {
                val motion = (quaternary as Ref.ObjectRef<AdWrapper>).element
                val controller = primary as PieceDragHandler
                val group = PieceGroup()
                group.updatePlace(2)
                // The new group copies the dragged item's scale and offset, so it forms where that
                // item already lies.
                group.scale = motion.item.scale
                val item = motion.item
                group.updateOffset(item.offsetX, item.offsetY)
                group.addPiece(item)
                val list = tertiary as ArrayList<AdWrapper>
                for (other in list) {
                    group.addPiece(other.item)
                }
                val scope = secondary as CoroutineScope
                PieceMotion.launchShimmer(scope, group)
                // 记录合并前的拼块，供撤销使用
                val oldList = ArrayList(list.map { it.item })
                oldList.add(item)
                controller.playState.history.add(PieceJoinGroup(group, oldList))
                scope.launch(block = SettleBlock(list, motion, null))
            }
        }
    }
}
