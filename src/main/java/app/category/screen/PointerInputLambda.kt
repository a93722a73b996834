/*
 * Hides the guide while a finger is down. For each gesture it waits for the first press, hides the
 * controller, waits for the gesture's final pointer event, then shows it again.
 */
package app.category.screen

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.guide.GuideController
import app.util.ViewUtils

class PointerInputLambda(private val onTap: GuideController?) {
    suspend operator fun PointerInputScope.invoke() {
        awaitEachGesture {
            // With false, a press already consumed still counts, and the Initial pass sees it
            // before child handlers do.
            awaitFirstDown(false, PointerEventPass.Initial)
            if (onTap != null) {
                onTap.hide()
            }
            with(ViewUtils) { awaitFinalPointerEvent() }
            if (onTap != null) {
                onTap.show()
            }
        }
    }
}
