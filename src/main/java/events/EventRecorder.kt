package events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.debug.DebugLogger

/** Records each lifecycle event of the owner in the debug log. */
class EventRecorder : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        DebugLogger.appendLog("${source.javaClass.simpleName} $event")
    }
}
