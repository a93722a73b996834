package app.jigsaw.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** Moves through [from] on to [to]. */
suspend fun Animatable<Float, AnimationVector1D>.animateBetween(from: Float, to: Float) {
    animateTo(from)
    animateTo(to)
}

/** Runs down to 0 with [spec]. */
suspend fun Animatable<Float, AnimationVector1D>.animateOut(spec: AnimationSpec<Float>) = animateTo(0f, spec)
