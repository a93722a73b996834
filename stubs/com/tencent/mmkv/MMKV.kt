// Stand-in for MMKV (com.tencent:mmkv): each instance keeps its values for real in the
// SharedPreferences named by its id, instead of the native memory-mapped file.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    // Looked up on each use, so a handle follows the context that the latest initialize gave.
    private val prefs: SharedPreferences get() = context.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }
    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    fun encode(key: String, value: Int) = put { putInt(key, value) }
    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun encode(key: String, value: Long) = put { putLong(key, value) }
    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun encode(key: String, value: String?) = put { putString(key, value) }
    fun containsKey(key: String) = prefs.contains(key)
    fun decodeDouble(key: String) = Double.fromBits(prefs.getLong(key, 0L))
    fun encode(key: String, value: Double) = put { putLong(key, value.toRawBits()) }

    private fun put(change: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(change).apply()
        return true
    }

    companion object {
        /** The root directory; null until [initialize]. */
        @JvmField
        var iilLiILi: String? = null
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return (context.filesDir.absolutePath + "/mmkv").also { iilLiILi = it }
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, rootPath: String?) = MMKV(mmapID)
    }
}
