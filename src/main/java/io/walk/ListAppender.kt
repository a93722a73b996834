/*
 * Serves as a one-argument callback whose behaviour is picked by strategy. Values 0 and 1 append a
 * string to the target list, and 2 and 3 pass the target to the argument's collectTo. Any other
 * value treats the argument as animation progress and repositions each TapInLayout item.
 * animateValue drives such progress callbacks frame by frame from a coroutine.
 */
package io.walk

import app.puzzle.drag.TapInLayout
import collect.Collectable
import kotlinx.coroutines.delay

class ListAppender(private val target: ArrayList<*>, private val strategy: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (strategy) {
            0 -> {
                val line = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as java.util.ArrayList<String>).add(line)
                Unit
            }
            1 -> {
                val s = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as java.util.ArrayList<String>).add(s)
                Unit
            }
            2 -> (p1 as Collectable).collectTo(target)
            3 -> (p1 as Collectable).collectTo(target)
            else -> {
                val t = p1 as Float
                @Suppress("UNCHECKED_CAST")
                for (item in target as java.util.ArrayList<TapInLayout>) {
                    // Position is start plus delta scaled by progress: start 100, delta 40 and t
                    // 0.5 give 120, and toInt truncates toward zero.
                    val newX = (item.deltaX * t) + item.startX
                    val newY = (item.deltaY * t) + item.startY
                    item.controller.item.updateOffset(newX.toInt(), newY.toInt())
                    item.controller.updateBounds()
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * Calls onValueChanged once a frame (16 ms) with values going from `from` to `to` over
         * durationMillis, at an even pace when linear, else easing in and out; then onFinished.
         */
        suspend fun animateValue(
            from: Float,
            to: Float,
            durationMillis: Int,
            linear: Boolean = false,
            onFinished: () -> Any?,
            onValueChanged: (Float) -> Any?,
        ) {
            // Counts whole 16 ms frames, at least one: 100 ms gives 6 frames and 10 ms gives 1.
            val frames = maxOf(1, durationMillis / 16)
            for (frame in 1..frames) {
                delay(16)
                // On the last frame t is exactly 1, so the final value passed on is to in both
                // modes.
                val t = frame.toFloat() / frames
                onValueChanged(from + (to - from) * if (linear) t else t * t * (3 - 2 * t))
            }
            onFinished()
        }
    }
}
