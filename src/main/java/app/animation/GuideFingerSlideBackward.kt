/*
 * Animates a value from 0 to 1 over 700 ms. The slide start and end points go to the two callbacks
 * with direction flag 1, where the forward slide passes 0.
 */
package app.animation

import app.motion.animateFloat

internal suspend fun AnimationLauncher.slideFingerBackward(
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    totalTime: Float,
    phase: Float
) {
    animateFloat(
        0.0f,
        1.0f,
        700,
        true,
        SlideFromCallback(startX, startY, 1, this),
        SlideToCallback(this, endX, endY, totalTime, phase, 1)
    )
}
