package binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Loads a settings object when the owner is created and saves it when the owner stops; mode 2
 * does both, mode 1 only loads.
 */
class SettingsObserver(private val settings: Settings, private val mode: Int) : DefaultLifecycleObserver {
    interface Settings {
        fun load()
        fun save() {}
    }

    override fun onCreate(owner: LifecycleOwner) = settings.load()

    override fun onStop(owner: LifecycleOwner) {
        if (mode >= 2) settings.save()
    }
}
