package display

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ViewUtils

/** Measures the screen when the activity is created, so ScreenSize is set before it is read. */
class DisplayObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        ViewUtils.initScreenMetrics(owner as Context)
    }
}
