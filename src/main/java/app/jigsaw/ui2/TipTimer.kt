/*
 * Repeats a tip cycle. scheduleTip waits startDelayMs and then launches a ShimmerToggleAction,
 * which calls scheduleTip again when it finishes. cancel sets isStopped to end the loop, and
 * startTipCycle clears it. A separate top tip is posted through TaskScheduler and cleared by
 * dismissTopTip.
 */
package app.jigsaw.ui2

import androidx.compose.runtime.MutableState
import app.hints.HintManager
import common.TaskScheduler
import melneTro.PuzzleStats
import record.TaskKey
import config.ResultHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import tracking.DetailTracker
import kotlin.coroutines.EmptyCoroutineContext

class TipTimer(
    val doubleTips: MutableState<Boolean>,
    val topTips: MutableState<Boolean>
) {
    var pendingJob: Job? = null
    var launchedJob: Job? = null

    @Volatile
    var isStopped = false

    var showCount = 0
    /**
     * The seconds from ResultHolder are read once, at construction. For example, 5 becomes 5000
     * ms.
     */
    val startDelayMs: Long = ResultHolder.startDelaySec * 1000L
    val repeatDelayMs: Long = ResultHolder.repeatDelaySec * 1000L

    fun start() = startTipCycle()

    fun cancel() {
        // This is set before the jobs are cancelled, so a countdown that has already passed its
        // delay cannot launch a new ShimmerToggleAction.
        isStopped = true
        launchedJob?.cancel()
        launchedJob = null
        pendingJob?.cancel()
        pendingJob = null
        doubleTips.value = false
    }

    fun startTipCycle() {
        isStopped = false
        scheduleTip()
        if (ResultHolder.guideEnabled && HintManager.getConsumeHints() <= 0 && PuzzleStats.getOpenCount() <= ResultHolder.guideMaxOpenCount) {
            TaskScheduler.post(
                TaskKey.Tip,
                ResultHolder.guideDelaySec * 1000L,
                { topTips.value = true },
                1
            )
        }
    }

    private suspend fun runTipCycle(
        startDelayMs: Long,
        isStopped: () -> Boolean
    ) {
        // Wait before the next tip appears
        delay(startDelayMs)
        // The lambda reads the current field, so a cancel during the delay stops the launch.
        if (!isStopped()) {
            pendingJob = DetailTracker.launch(
                EmptyCoroutineContext,
            ) {
                ShimmerToggleAction(this@TipTimer).execute()
            }
        }
    }

    fun scheduleTip() {
        if (isStopped) return
        launchedJob?.cancel()
        launchedJob = DetailTracker.launch(
            EmptyCoroutineContext,
        ) {
            runTipCycle(
                startDelayMs = startDelayMs,
                isStopped = { isStopped }
            )
        }
    }

    fun dismissTopTip() {
        // A ShimmerToggleAction that is still active will call scheduleTip itself, so the cycle is
        // restarted only when none is running.
        if (pendingJob == null || pendingJob?.isActive == false) scheduleTip()
        topTips.value = false
        TaskScheduler.cancel(5, TaskKey.Tip, false)
    }
}
