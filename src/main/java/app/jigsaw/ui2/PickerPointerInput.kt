package app.jigsaw.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/** Pointer input of the theme picker's overlay: a tap closes the picker. */
class PickerPointerInput(private val state: MutableState<Boolean>, completion: Continuation<*>?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) = p1.detectTapGestures(onTap = { state.value = false })
}
