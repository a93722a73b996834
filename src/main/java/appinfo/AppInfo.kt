package appinfo

import app.storage.Prefs
import app.util.ViewUtils

/**
 * What the app knows of its own build and this device; appKey is the package name the server
 * knows the app by. The companion gives this launch's values.
 */
class AppInfo(val appKey: String, val totalMemory: Long, val isUpdated: Boolean, val lastVersion: String) {
    companion object {
        private val current by lazy { AppInfo(ViewUtils.appContext.packageName, 0L, false, "1.1.1.4") }

        // The first launch stores its time; later launches read it back.
        private val install by lazy {
            var time = Prefs.store.getLong("install_time", -1L)
            if (time <= 0L) {
                time = System.currentTimeMillis()
                Prefs.store.putLong("install_time", time)
            }
            InstallInfo(time)
        }

        fun buildConfig() = ChannelInfo()

        fun identity() = current

        fun installInfo() = install

        fun getConfigHolder() = ConfigHolder
    }

    /** The build's config; this build carries config version 0. */
    object ConfigHolder {
        @JvmStatic
        fun getInstance() = this

        fun version() = 0
    }
}
