/*
 * Animates a value from 0 to 1 over 700 ms. The slide start and end points go to the two callbacks
 * with direction flag 0, where the backward slide passes 1.
 */
package app.animation

import app.motion.animateFloat

internal suspend fun AnimationLauncher.slideFingerForward(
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
        SlideFromCallback(startX, startY, 0, this),
        SlideToCallback(this, endX, endY, totalTime, phase, 0)
    )
}
