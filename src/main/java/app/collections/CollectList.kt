package app.collections

/** What flies when a reward is granted for target: the target itself. */
fun collectList(id: String) = listOf(id)
