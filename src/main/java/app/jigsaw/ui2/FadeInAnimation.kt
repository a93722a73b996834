/*
 * Suspends the caller while the receiver's value animates to 1 over 350 ms with fast-out-slow-in
 * easing, starting from whatever value it holds now.
 */
package app.jigsaw.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.tween

suspend fun Animatable<Float, AnimationVector1D>.fadeInAnimation() {
    this.animateTo(
        1f,
        animationSpec = tween(
            durationMillis = 350,
            easing = EasingKt.FastOutSlowInEasing,
        ),
    )
}
