package app.dialog

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.grid.GridItemSpan

/** By type: 1-4 a route's enter, exit, pop-enter and pop-exit fades lasting value ms; 7 and 8 a grid item spanning value columns. */
class RouteArgumentFactory<T, R>(private val value: Int, private val type: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R = when (type) {
        1, 3 -> fadeIn(tween(value))
        2, 4 -> fadeOut(tween(value))
        else -> GridItemSpan(value)
    } as R
}
