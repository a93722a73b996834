/*
 * Measures how long a lifecycle owner stays resumed: onResume stores the start in
 * DetailTracker.lastResumeTime, and onPause turns the elapsed time into seconds and logs it as
 * "activity_time".
 */
package app.analytics2

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.logEvent
import tracking.DetailTracker

class ActivityTimeObserver : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        DetailTracker.lastResumeTime = System.currentTimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        // 防止overrideTime小于0或者大于7200l
        val MAX_SECONDS = 7200L * 1000
        // E.g. 3 hours resumed gives 10,800,000 ms, clamped to 7,200,000, then 7200 seconds; stays
        // of 5 seconds or less are not logged.
        val overrideTime = (System.currentTimeMillis() - DetailTracker.lastResumeTime).coerceAtLeast(0L)
            .let { if (it > MAX_SECONDS) MAX_SECONDS else it } / 1000
        if (overrideTime > 5) {
            val bundle = Bundle().apply {
                putLong("time_duration", overrideTime)
            }
            logEvent("activity_time", bundle)
        }
    }
}
