package app.storage

/** The welcome promos' shown flags, kept in the app store. */
object PromoPrefs {
    fun key(key: String) = key

    fun store() = Prefs.store
}
