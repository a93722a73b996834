package app.div.handlers

import app.storage.MmkvStore

object AppContextHolder {
    /** The folder every MMKV store opens under. */
    fun rootDir() = MmkvStore.lazyInstance.value as String
}
