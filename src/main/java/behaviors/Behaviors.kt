package behaviors

import condition.Behavior

/** The config's behavior code: 1 is once (latched), anything else every time. */
fun Int.toBehavior() = if (this == 1) Behavior.Once else Behavior.EveryTime
