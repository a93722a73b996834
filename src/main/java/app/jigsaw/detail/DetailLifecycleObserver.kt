/*
 * Ties a puzzle detail screen's lifecycle to shared timing fields on iL1IlIiI_2, a tip timer, an
 * optional playback controller and a visibility flag. onCreate records the detail, the start time
 * and its progress, and clears the pause mark and a counter. onPause stops tips and playback and
 * stamps the pause time. onResume restarts them and pushes the start time forward, so elapsed time
 * counts only while resumed.
 */
package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.jigsaw.ui2.TipTimer
import app.player.PlaybackController
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

class DetailLifecycleObserver(
    private val detail: JigsawDetail,
    private val callback: TipTimer,
    private val jobController: PlaybackController?,
    private val isVisible: MutableState<Boolean>,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        iL1IlIiI_2.i1iL1ILlll1lL = detail
        iL1IlIiI_2.IIILLlIi1IilI_2 = System.currentTimeMillis()
        iL1IlIiI_2.IlLL11iiiIlLL = detail.attr.progress
        // iilLiILi is both the pause timestamp and a flag: zero means no pause is pending, so
        // onResume leaves the start time alone.
        iL1IlIiI_2.iilLiILi = 0L
        iL1IlIiI_2.ILill1111LIIi = 0
    }

    override fun onPause(owner: LifecycleOwner) {
        // Both tip jobs are cancelled and nulled, so no tip work runs while paused and no
        // reference to a dead job is kept.
        callback.isStopped = true
        callback.launchedJob?.cancel(null)
        callback.launchedJob = null
        callback.pendingJob?.cancel(null)
        callback.pendingJob = null
        callback.doubleTips.value = false
        jobController?.stop()
        isVisible.value = false
        iL1IlIiI_2.iilLiILi = System.currentTimeMillis()
    }

    override fun onResume(owner: LifecycleOwner) {
        callback.startTipCycle()
        jobController?.resume()
        isVisible.value = true
        // Shift the start time forward by the time spent paused.
        if (iL1IlIiI_2.iilLiILi > 0L) {
            val base = iL1IlIiI_2.IIILLlIi1IilI_2
            val elapsed = System.currentTimeMillis() - iL1IlIiI_2.iilLiILi
            // Example: start 1000, paused at 5000, resumed at 8000 gives elapsed 3000 and a new
            // start of 4000; a clock set backwards is clamped to 0.
            iL1IlIiI_2.IIILLlIi1IilI_2 =
                elapsed.coerceAtLeast(0L) + base
        }
        // Cleared so a later resume with no pause in between does not shift the start again.
        iL1IlIiI_2.iilLiILi = 0L
    }
}
