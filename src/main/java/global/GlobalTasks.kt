/*
 * Runs coroutines in one process-wide scope on the Default dispatcher.
 */
package global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Jobs that outlive a screen. */
object GlobalTasks {
    /**
     * SupervisorJob stops one failing job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
