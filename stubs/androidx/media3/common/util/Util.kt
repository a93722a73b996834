// Stand-in for androidx.media3.common.util: Util, ConditionVariable, ListenerSet.
@file:Suppress("UNCHECKED_CAST")
package androidx.media3.common.util

import android.os.Build
import androidx.media3.common.FlagSet
import java.util.concurrent.CopyOnWriteArraySet

object Util {
    /** SDK_INT. */
    @JvmField val SDK_INT = Build.VERSION.SDK_INT
    @JvmStatic fun constrainValue(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}

class ConditionVariable {
    private var isOpen = false
    /** Opens the condition; false when it was open already. */
    @Synchronized fun open() = !isOpen.also { isOpen = true }
}

class ListenerSet {
    fun interface Event<T> { fun invoke(listener: T) }
    fun interface IterationFinishedEvent<T> { fun invoke(listener: T, eventFlags: FlagSet) }
    class ListenerHolder<T>(@JvmField val listener: T)

    companion object {
        /** Sends [event] to each listener held in [listeners]. */
        @JvmStatic fun iterateAndSendEvent(listeners: CopyOnWriteArraySet<*>, eventFlag: Int, event: Event<*>) {
            for (h in listeners) (event as Event<Any?>).invoke((h as ListenerHolder<*>).listener)
        }
    }
}
