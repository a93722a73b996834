package app.storage

/** The app's general key-value store: play theme, daily reward time, self-analysis settings. */
object Prefs {
    @JvmField
    val store = MmkvStore(MmkvStore.lazyInstance.value as String, "app_record")

    val instance get() = this
    val shared get() = this
}
