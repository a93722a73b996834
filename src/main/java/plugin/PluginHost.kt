package plugin

import androidx.lifecycle.Lifecycle

/** Hands out the optional plug-in that follows the main activity's lifecycle; this build ships none. */
object PluginHost {
    interface Plugin {
        fun attachLifecycle(lifecycle: Lifecycle)
    }

    fun getPlugin(): Plugin? = null
}
