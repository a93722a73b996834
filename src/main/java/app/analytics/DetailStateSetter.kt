/*
 * Writes each emitted value into the shared MutableState, and the constructor's type selects how
 * to read it. It can set a trigger flag, store an integer, run a stored callback, or store a
 * reward UI state.
 */
package app.analytics

import androidx.compose.runtime.MutableState
import app.ads3.AdManager
import app.flow.PostPoolEntry
import app.lazy.TriggerEvent
import app.lazy.UnmatchedValueException
import app.promo.DeferredStateUpdate
import app.reward.RewardUiState
import app.signal.Signal

class DetailStateSetter(
    private val state: MutableState<Any?>,
    private val type: Int
) : PostPoolEntry {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Any other Signal value throws UnmatchedValueException with code 0 and leaves the
                // state unchanged.
                if (value as Signal != Signal.TRIGGERED) throw UnmatchedValueException(0)
                state.value = true
            }
            // Any Number is narrowed by toInt, so 3.7 is stored as 3.
            1 -> state.value = (value as Number).toInt()
            2 -> {
                value as TriggerEvent
                // The state holds the callback to run for each event.
                (state.value as () -> Unit).invoke()
            }
            else -> {
                val ui = value as RewardUiState
                // A visible state is handed to DeferredStateUpdate while a banner is shown;
                // otherwise it applies at once.
                if (ui.visible && (AdManager.bannerHelper?.shown == true)) {
                    // Defer the update until the ad currently shown has finished.
                    AdManager.bannerHelper?.onAdFinished = DeferredStateUpdate(state, ui)
                } else {
                    state.value = ui
                }
            }
        }
    }
}
