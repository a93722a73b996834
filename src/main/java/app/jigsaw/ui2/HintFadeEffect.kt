package app.jigsaw.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import io.walk.ListAppender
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
    ListAppender.animateValue(
        from = 1f,
        to = 0f,
        durationMillis = 1200,
        onValueChanged = { hintAlpha.floatValue = it },
        onFinished = { hintAlpha.floatValue = 0f }
    )
    // onFinished pins alpha to exactly 0. This function never sets hintVisible back to false.
    hintController.handleIntent(ShineSound.INSTANCE)
}
