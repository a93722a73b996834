/*
 * Writes an owner's lifecycle events into shared static state, with kind choosing the behavior.
 * Kind 0 stores the owner's hash in ViewUtils on create and clears ViewUtils.currentActivity on
 * destroy. Any other kind stamps start, create and resume times into ConfigHolder and resets them
 * on destroy.
 */
package app.timing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import config.ConfigHolder
import kotlin.math.abs
import app.util.ViewUtils

class LifecycleTimingObserver(
    val kind: Int,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> ViewUtils.networkStatusCode = owner.hashCode()
            else -> {
                if (ConfigHolder.startTimeMillis <= 0L) {
                    ConfigHolder.startTimeMillis = System.currentTimeMillis()
                }
                val state = ConfigHolder.getTimingState()
                val now = System.currentTimeMillis()
                if (state.createdAt <= 0L) {
                    state.createdAt = now
                }
                ConfigHolder.getTimingState().resumedAt = System.currentTimeMillis()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Only the remembered owner clears it, so an older owner's destroy leaves a newer
                // one alone.
                if (ViewUtils.networkStatusCode == owner.hashCode()) {
                    ViewUtils.currentActivity = null
                }
            }
            else -> {
                ConfigHolder.startTimeMillis = 0L
                val state = ConfigHolder.getTimingState()
                val resumedAt = state.resumedAt
                if (state.resumed && resumedAt > 0L) {
                    val now = System.currentTimeMillis()
                    // E.g. resumedAt 10000 and now 11200 gives 1200, so resumed stays true.
                    if (abs(now - resumedAt) > 1500L) {
                        state.resumed = false
                    }
                }
                // -1 matches the <= 0 checks in onCreate, so the next create stamps fresh times.
                state.createdAt = -1L
                state.resumedAt = -1L
            }
        }
    }
}
