/*
 * True when the gap is at most epsilon: 1.0f and 1.2f with 0.5f pass.
 */
package app.support.anim

import kotlin.math.abs

fun Float.nearlyEquals(other: Float, epsilon: Float) = abs(this - other) <= epsilon
