package util

/** A measured duration for analytics, never below min. */
fun assess(kind: Int, value: Long, min: Long) = value.coerceAtLeast(min)
