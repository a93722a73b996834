package app.jigsaw

import app.startup.ProviderSwitch
import app.storage.MmkvStore

object UserPrefs {
    private val store by lazy(ProviderSwitch(8))

    // The level last chosen by the player, 0 when none
    val ResultHolder get() = (store as MmkvStore).getInt("last_piece", 0)
}
