package app.jigsaw.ui3

import androidx.compose.runtime.MutableState
import coroutines.Coroutines
import coroutines.TaskScope

/**
 * Sets visibleState to true after 2000 ms. Cancelling the task earlier leaves the state unchanged.
 */
class DelayedShowLong(val visibleState: MutableState<Boolean>) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        Coroutines.delay(2000L)
        visibleState.value = true
    }

}
