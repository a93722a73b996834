/*
 * Wraps a callback as a one-argument function and shares a MutableState with the caller; the kind
 * fixed at construction decides how the argument is cast and what is stored.
 */
package app.jigsaw.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.jigsaw.model.ListUiModel

// Kind 0 reports the centre of a layout in window coordinates when it moves;
// other kinds set the state to true and forward the received data.
internal class PieceBoundsReporter(
    private val position: MutableState<Any?>,
    private val onPositioned: Function1<Any?, Unit>,
    private val kind: Int = 0
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val layoutCoordinates = any as LayoutCoordinates
                try {
                    val windowOffset = layoutCoordinates.localToWindow(Offset.Zero)
                    // Width and height are Ints, so halving truncates: at window offset (100, 40)
                    // with size 201x80, the centre is (200, 80).
                    val offset = Offset(
                        windowOffset.x + layoutCoordinates.size.width / 2,
                        windowOffset.y + layoutCoordinates.size.height / 2
                    )
                    // Only a changed centre is stored and reported; a state not holding an Offset
                    // throws here, and the catch swallows it.
                    if ((position.value as Offset) != offset) {
                        position.value = offset
                        onPositioned.invoke(offset)
                    }
                } catch (_: Exception) {
                }
            }
            else -> {
                val listUiModel = any as ListUiModel
                position.value = true
                onPositioned.invoke(listUiModel)
            }
        }
    }
}
