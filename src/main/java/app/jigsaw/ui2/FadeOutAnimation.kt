/*
 * Animates the receiver's value down to 0 over 550 ms with fast-out-slow-in easing, suspending the
 * caller until the animation ends.
 */
package app.jigsaw.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.tween

suspend fun Animatable<Float, AnimationVector1D>.fadeOutAnimation() {
    this.animateTo(
        0f,
        animationSpec = tween(
            durationMillis = 550,
            easing = EasingKt.FastOutSlowInEasing,
        ),
    )
}
