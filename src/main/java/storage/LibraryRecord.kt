package storage

import app.storage.MmkvStore

private val record by lazy { MmkvStore(MmkvStore.lazyInstance.value as String, "library_record") }

/** Whether the category's load time was already reported. */
fun keep(category: String) = record.getBoolean(category, false)

fun category(category: String, reported: Boolean) = record.putBoolean(category, reported)
