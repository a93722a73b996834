/*
 * Runs one step of the tip loop. When the checks pass it raises doubleTips and counts the showing,
 * then lowers doubleTips again.
 */
package app.jigsaw.ui2

import app.ads3.AdManager
import app.ads3.RewardedAdHandler
import melneTro.PuzzleStats
import kotlinx.coroutines.delay

class ShimmerToggleAction(private val tipTimer: TipTimer) {
    suspend fun execute() {
        if (!PuzzleStats.isGameGuideEnabled() && AdManager.getInterstitialHelper() != null && RewardedAdHandler.isRewardReady()) {
            tipTimer.doubleTips.value = true
            tipTimer.showCount++
        }
        delay(tipTimer.repeatDelayMs)
        tipTimer.doubleTips.value = false
        // Calling scheduleTip here keeps the cycle repeating until TipTimer is stopped.
        tipTimer.scheduleTip()
    }
}
