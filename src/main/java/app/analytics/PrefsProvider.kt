package app.analytics

import app.startup.ProviderSwitch
import app.storage.MmkvStore

/** The level-choice store that PieceResolver reads last_piece from. */
object PrefsProvider {
    val store by lazy { ProviderSwitch(8)() as MmkvStore }
}
