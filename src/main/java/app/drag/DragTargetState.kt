package app.drag

import app.player.PlaybackController
import guide.PlayGuideItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One step of the looping play-guide animation, held as the guide's job; when it ends the [next] step starts unless the guide stopped. */
abstract class DragTargetState(val controller: PlaybackController, val item: PlayGuideItem) : Job by Job() {
    var next: DragTargetState? = null
    var finished = false
    private var run: Job? = null

    protected abstract suspend fun play()

    override fun start(): Boolean {
        finished = false
        controller.job = this
        run = controller.coroutineScope.launch { play(); finish() }
        return true
    }

    fun finish() {
        if (finished) return
        finished = true
        if (!controller.stopped) next?.start()
    }

    override fun cancel(cause: CancellationException?) {
        finished = true
        run?.cancel()
    }
}
