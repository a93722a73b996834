/*
 * Handles three callbacks. Two show and hide a prompt through visible, and the third handles a
 * reward. On a reward in the target scene, it logs an event, resets the countdown to the current
 * progress count, cancels any pending tick, and posts a new one after 1650 ms. The new tick is
 * stored so a later reward can cancel it.
 */
package app.jigsaw.detail

import analytics.logEvent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.ads3.RewardedAdHandler
import app.dispatch.TaskRunnable
import app.hints.ProgressState
import app.jigsaw.ui.DispatchLambda
import app.library.widget.AnimationConfig
import app.thread.ThreadDispatcher
import com.facebook.appevents.iLlll1lIIL

// 回调监听：切换可见状态；命中目标场景时记录奖励事件并重新开始倒计时
class RewardPrompt(
    val visible: MutableState<Boolean>,
    val host: RewardedAdHandler,
    val targetId: String,
    val contentInfo: String,
    val countdownState: AnimationConfig,
    val progressState: ProgressState,
    val rewardAction: PuzzleGame
) : iLlll1lIIL() {
    override fun iL1IlIiI() { visible.value = true }
    override fun IiIIL11IIlL1l() { visible.value = false }
    override fun MelneTro1l1ll() {
        // Rewards from any other scene are ignored, with no event and no countdown.
        if (host.scene != targetId) return
        logEvent("property_reward", Bundle().apply { putString("content_information", contentInfo) })
        val count = progressState.count
        val onFinish = DispatchLambda(6, rewardAction, progressState)
        // Reset the countdown before scheduling, so num starts at the current progress count.
        countdownState.dismissed = false
        countdownState.visible.value = true
        countdownState.num = count
        // 取消尚未执行的上一次倒计时任务
        countdownState.tick?.let { ThreadDispatcher.handler.removeCallbacks(it) }
        val next = TaskRunnable(8, countdownState, onFinish)
        ThreadDispatcher.postDelayed(1650L, next)
        countdownState.tick = next
    }
}
