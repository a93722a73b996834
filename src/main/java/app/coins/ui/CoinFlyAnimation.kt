/*
 * Runs one coin flight as a suspend sequence. It waits, shows the coins sized and offset to the
 * buy button's bounds, holds for 500 ms, then hides them and flags completion, calling the
 * optional start and end callbacks at those points.
 */
package app.coins.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.coins.scene.SceneItem as CoinsState
import kotlinx.coroutines.delay

internal suspend fun animateCoinsFlight(
    animateDelay: Int,
    onCoinsAnimationStart: (() -> Unit)?,
    buyButtonBounds: CoinsState,
    coinsLayoutBounds: CoinsState,
    onCoinsAnimationEnd: (() -> Unit)?,
    isCoinsVisible: MutableState<Boolean>,
    coinsScale: MutableFloatState,
    coinsSizeScale: MutableFloatState,
    coinsX: MutableFloatState,
    coinsY: MutableFloatState,
    isCoinsAnimationFinished: MutableState<Boolean>,
    ) {
    // animateDelay counts tenths of a second, so 3 waits 300 ms.
    delay(animateDelay * 100L)
    onCoinsAnimationStart?.invoke()
    isCoinsVisible.value = true
    coinsScale.floatValue = 1.0f
    // Both widths are truncated before dividing, so 120.7 over 300.4 gives 120/300 = 0.4. A zero
    // coins width gives Infinity or NaN.
    coinsSizeScale.floatValue = buyButtonBounds.size.width.toInt().toFloat() / coinsLayoutBounds.size.width.toInt()
    coinsX.floatValue = buyButtonBounds.offset.x - coinsLayoutBounds.offset.x
    coinsY.floatValue = buyButtonBounds.offset.y - coinsLayoutBounds.offset.y
    delay(500)
    isCoinsVisible.value = false
    isCoinsAnimationFinished.value = true
    onCoinsAnimationEnd?.invoke()
}
