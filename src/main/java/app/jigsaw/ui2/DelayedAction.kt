/*
 * Runs the given action once, after suspending for 2650 milliseconds.
 */
package app.jigsaw.ui2

import kotlinx.coroutines.delay

class DelayedAction(private val action: () -> Unit) {
    suspend fun execute() {
        delay(2600 + 50)
        action()
    }
}
