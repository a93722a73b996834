/*
 * Wraps one MMKV instance, opened by name in a given directory, behind typed get and put calls;
 * each getter returns the supplied default when the key is absent. MMKV is initialised with the
 * app context before the first instance is opened, guarded by a flag kept in the companion and
 * shared by all instances.
 */
package app.storage

import app.startup.ProviderSwitch
import app.util.ViewUtils
import com.tencent.mmkv.MMKV

open class MmkvStore(dirPath: String, name: String) {

    val mmkv: MMKV

    init {
        val context = ViewUtils.appContext
        // Initialise MMKV on first use
        if (!initialized || MMKV.iilLiILi == null) {
            initialized = true
            MMKV.initialize(context)
        }
        // mmkvWithID takes the id first and the root directory second, so name and dirPath go in
        // that order.
        mmkv = MMKV.mmkvWithID(name, dirPath)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mmkv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int =
        mmkv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long =
        mmkv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, defaultValue: String?): String? =
        mmkv.decodeString(key, defaultValue)

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    /**
     * A null key gives false without touching MMKV.
     */
    fun containsKey(key: String?): Boolean {
        if (key == null) return false
        return mmkv.containsKey(key)
    }

    companion object {
        private var initialized = false

        val lazyInstance = lazy(ProviderSwitch(18))

        init {
            lazy(ProviderSwitch(19))
            lazy(ProviderSwitch(20))
        }
    }
}
