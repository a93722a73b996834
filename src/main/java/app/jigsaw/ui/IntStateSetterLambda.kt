/*
 * One Function1 class serves three callbacks picked by caseIndex: 0 and 1 derive an Int from a
 * layout position, and any other index stores the argument as given. Every path writes into the
 * shared MutableIntState and returns Unit.
 */
package app.jigsaw.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import kotlin.Unit

class IntStateSetterLambda(
    val state: MutableIntState,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coords = p1 as LayoutCoordinates
                val position = LayoutCoordinatesKt.iilLiILi(coords)
                val offsetY = Offset.II1IlLi1iL(position)
                // Float to Int conversion truncates toward zero, so 12.7 becomes 12 and -3.9
                // becomes -3.
                state.intValue = offsetY.toInt()
            }

            1 -> {
                val coords = p1 as LayoutCoordinates
                val position = LayoutCoordinatesKt.iilLiILi(coords)
                val offsetX = Offset.iilLiILi(position)
                state.intValue = offsetX.toInt()
            }

            else -> {
                // Throws if p1 is null or not an Int, because the cast has no fallback.
                val value = p1 as Int
                state.intValue = value
            }
        }
        return Unit
    }
}
