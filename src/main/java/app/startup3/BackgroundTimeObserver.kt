package app.startup3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup3.AdSessionState as SharedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tracks how long the app stays in the background.
 *
 * ON_CREATE / ON_DESTROY -> clear the recorded timestamp.
 * ON_PAUSE  -> records the timestamp at which the app was paused.
 * ON_RESUME -> emits ResumeFromBackground with the elapsed background duration,
 *              or AdDefaults.DEFAULT when no pause was recorded.
 */
class BackgroundTimeObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        SharedState.lastTimestamp = -1L
    }
    override fun onDestroy(owner: LifecycleOwner) {
        SharedState.lastTimestamp = -1L
    }
    override fun onPause(owner: LifecycleOwner) {
        // Record when the app was sent to the background.
        SharedState.lastTimestamp = System.currentTimeMillis()
    }

    override fun onResume(owner: LifecycleOwner) {
        val stamp = SharedState.lastTimestamp
        // Timestamps are positive, so -1 (set on create, destroy and after each resume) means no
        // pause has been recorded since the last resume.
        if (stamp > 0L) {
            // Only emit a background-resume event if the app was actually paused.
            val flow = SharedState.lazyHolder.value as StateFlow<AppEvent>
            // Retry until compareAndSet succeeds against the value just read. For example, paused
            // at 1000 and resumed at 4500 gives a duration of 3500 ms.
            do {
                val holder = flow as MutableStateFlow<AppEvent>
                val current = holder.value
            } while (!holder.compareAndSet(current, ResumeFromBackground(System.currentTimeMillis() - stamp)))
            // Cleared so a later resume with no new pause takes the DEFAULT branch.
            SharedState.lastTimestamp = -1L
        } else {
            // onResume with no prior onPause: reset the state to DEFAULT.
            val flow = SharedState.lazyHolder.value as StateFlow<AppEvent>
            do {
                val holder = flow as MutableStateFlow<AppEvent>
                val current = holder.value
            } while (!holder.compareAndSet(current, AdDefaults.DEFAULT))
        }
    }
}
