/*
 * Clamps an Int into range: 40 with 1..30 gives 30.
 */
package app.ranges

fun Int.clampDays(range: IntRange) = coerceIn(range)
