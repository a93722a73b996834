/*
 * Suspends until a popup's transition finishes, then calls onDismiss unless highlightState is
 * true. With dismissOnClickOutside set, it animates the colour toward a target picked by
 * highlightState over animationDuration milliseconds; otherwise it only waits that long.
 */
package app.library.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

suspend  fun highlightAnimation(config:PopupProperties,colorAnimatable: Animatable<Color,AnimationVector4D>,onDismiss: () -> Unit,highlightState: MutableState<Boolean>) {
    if (config.dismissOnClickOutside) {
        val color = if (highlightState.value) Color.i1iL1ILlll1lL(
            0.45f,
            Color.i1iL1ILlll1lL
        ) else Color.ILill1111LIIi
        // The packed colour value is turned back into a Color from its ULong bits, and animateTo
        // suspends until the tween completes.
        colorAnimatable.animateTo(
            Color(color.toULong()),
            animationSpec = tween(
                durationMillis = config.animationDuration
            )
        )
    } else {
        delay(config.animationDuration.toLong())
    }
    // highlightState is read again after the suspension, so a change made during the animation
    // decides whether onDismiss runs.
    if (!highlightState.value) onDismiss()
}
