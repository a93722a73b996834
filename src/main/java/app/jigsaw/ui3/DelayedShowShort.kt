/*
 * Suspends for 1020 milliseconds and then sets visible to true; the scope argument is unused, and
 * cancelling during the delay skips the assignment.
 */
package app.jigsaw.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope as TaskScope

class DelayedShowShort(val visible : MutableState<Boolean>) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        delay(1020L)
        visible.value = true
    }

}
