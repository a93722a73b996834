package threading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the block on the main thread and returns when it is done. */
suspend fun runOnMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }
