package navigation

import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel

/**
 * Navigation requests from outside composition: navigate queues a command on value, which the
 * route graph's AppNavHost collects and applies to its NavController.
 */
open class AdRegistrationHolder {
    @JvmField
    var value: Channel<NavController.() -> Unit>? = null

    /** The lifecycle owner's hash, whether it is destroyed, and its job (ads' lifecycle-bound holders). */
    @JvmField var ownerHash = 0
    @JvmField var destroyed = false
    @JvmField var task: Any? = null

    open fun refresh() {}

    fun ensureLoaded() {
        if (value == null) value = Channel(Channel.UNLIMITED)
    }

    /** parent, when given, is kept on the back stack and everything above it is popped first. */
    fun navigate(path: String, parent: String? = null, launchSingleTop: Boolean = false) {
        ensureLoaded()
        value!!.trySend {
            navigate(path) {
                if (parent != null) popUpTo(parent)
                this.launchSingleTop = launchSingleTop
            }
        }
    }
}
