/*
 * Wraps a plain tap callback as a suspend pointer-input block that detects taps and calls it.
 */
package app.library.widget

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureSuspendLambda(
    private val onTap: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInput: PointerInputScope) {
        pointerInput.detectTapGestures(
            onTap = { onTap() },
        )
    }
}
