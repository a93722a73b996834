/*
 * Suspends for 2000 milliseconds and then sets visibleState to true; if the coroutine is cancelled
 * during the delay, the state stays unchanged.
 */
package app.jigsaw.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope as TaskScope

class DelayedShowLong(val visibleState: MutableState<Boolean>) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        delay(2000L)
        visibleState.value = true
    }

}
