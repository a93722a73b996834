/*
 * Holds, in its companion object, lazily computed path strings, each built from a numbered
 * LazyProvider or ProviderSwitch. It also has a helper that makes sure a path ends with the
 * platform separator. The private constructor keeps the class from being created from outside.
 */
package app.startup

import app.provider.LazyProvider
import java.io.File

abstract class StoragePaths private constructor() {
    companion object {
        /**
         * Init blocks and property initializers run in source order, so moving any of them changes
         * the order of the lazy calls.
         */
        init {
            lazy(LazyProvider(23))
            lazy(ProviderSwitch(0))
        }

        /**
         * The cast only changes the static type. The provider runs on the first access to .value,
         * and its result is cached after that.
         */
        val internalFilesPath: Lazy<String> = lazy(ProviderSwitch(1) as () -> String)

        init {
            lazy(ProviderSwitch(2))
        }

        val filesDirKey: Lazy<String> = lazy(ProviderSwitch(3) as () -> String)
        val externalFilesPath: Lazy<String> = lazy(ProviderSwitch(4) as () -> String)
        val tempDirKey: Lazy<String> = lazy(ProviderSwitch(5) as () -> String)

        init {
            lazy(LazyProvider(24))
            lazy(LazyProvider(25))
            lazy(LazyProvider(26))
        }

        val logsDirKey: Lazy<String> = lazy(LazyProvider(27) as () -> String)
        val downloadsDirKey: Lazy<String> = lazy(LazyProvider(28) as () -> String)
        val externalStorageRoot: Lazy<String> = lazy(LazyProvider(29) as () -> String)

        /**
         * On a system whose separator is "/", "a/b" becomes "a/b/" and "a/b/" is returned
         * unchanged. An empty string becomes just the separator.
         */
        fun appendSeparatorIfMissing(string: String): String {
            val name = File.separator
            return if (string.endsWith(name)) string else string + name
        }
    }
}
