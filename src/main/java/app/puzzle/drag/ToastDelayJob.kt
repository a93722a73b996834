/*
 * Waits 750 ms, then posts BottomList(true) and LayoutList(true, true) to the controller.
 */
package app.puzzle.drag

import app.ui.action.BottomList
import app.ui.action.LayoutList
import kotlinx.coroutines.delay

suspend fun ToastDelayJob(controller: BoardState) {
    delay(750)
    controller.post(BottomList(true))
    controller.post(LayoutList(true, true))
}
