package events

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.logEvent
import app.analytics2.ActivityTimeObserver

/**
 * Event statistics by kind: 0 logs the app's open and close, 1 logs the time spent in the
 * activity, 2 logs each return to the foreground.
 */
class EventObserver(private val kind: Int) : DefaultLifecycleObserver {
    private val time = ActivityTimeObserver()

    override fun onCreate(owner: LifecycleOwner) {
        if (kind == 0) logEvent("app_open", Bundle())
    }

    override fun onResume(owner: LifecycleOwner) {
        if (kind == 1) time.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        if (kind == 1) time.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (kind == 2) logEvent("app_foreground", Bundle())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (kind == 0) logEvent("app_close", Bundle())
    }
}
