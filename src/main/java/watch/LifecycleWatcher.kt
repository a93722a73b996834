package watch

import com.renleria.framework.ActivityBase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads3.AdLifecycleObserver
import app.timing.LifecycleTimingObserver
import app.util.ViewUtils

/**
 * Makes the owner the current activity while it is created, and adds the LifecycleTimingObserver
 * of the same kind, which clears it again on destroy, and the app-level ad observer of that kind.
 */
class LifecycleWatcher(private val lifecycle: Lifecycle, private val kind: Int) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        ViewUtils.currentActivity = owner as? ActivityBase
        lifecycle.addObserver(LifecycleTimingObserver(kind))
        lifecycle.addObserver(AdLifecycleObserver(lifecycle, kind))
    }
}
