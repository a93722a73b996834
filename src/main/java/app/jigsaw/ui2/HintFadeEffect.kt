package app.jigsaw.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.support.ads.AdUtils
import app.jigsaw.detail.PuzzleGame
import app.ui.action.ShineSound
import kotlinx.coroutines.delay

// Waits briefly, shows the hint, fades it from 1 to 0 over 1200 ms, then notifies the game
internal suspend fun hintFadeEffect(
    hintVisible: MutableState<Boolean>,
    hintController: PuzzleGame,
    hintAlpha: MutableFloatState
) {
    delay(500)
    // The hint becomes visible before the fade starts, 500 ms after this effect is launched.
    hintVisible.value = true
    AdUtils.animateValueWithDefaults(
        initialValue = 1f,
        targetValue = 0f,
        duration = 1200,
        onValue = { hintAlpha.floatValue = it },
        onEnd = { hintAlpha.floatValue = 0f }
    )
    // onEnd pins alpha to exactly 0. This function never sets hintVisible back to false.
    hintController.playSound(ShineSound.HINT_END)
}
