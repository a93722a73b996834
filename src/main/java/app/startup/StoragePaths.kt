package app.startup

import app.lazy.AdDisplayListener
import app.lazy.LazyFactory
import app.provider.LazyProvider
import java.io.File
import kotlin.text.IiLlLiL_2

/**
 * The private constructor means this class never has an instance; its members are reached through
 * the companion.
 */
abstract class StoragePaths private constructor() {
    companion object {
        /**
         * Init blocks and property initializers run in source order, so moving any of them changes
         * the order of the LazyFactory.lazy calls.
         */
        init {
            LazyFactory.lazy(LazyProvider(23))
            LazyFactory.lazy(ProviderSwitch(0))
        }

        val cacheDirKey: AdDisplayListener = LazyFactory.lazy(ProviderSwitch(1))

        init {
            LazyFactory.lazy(ProviderSwitch(2))
        }

        val filesDirKey: AdDisplayListener = LazyFactory.lazy(ProviderSwitch(3))
        val externalDirKey: AdDisplayListener = LazyFactory.lazy(ProviderSwitch(4))
        val tempDirKey: AdDisplayListener = LazyFactory.lazy(ProviderSwitch(5))

        init {
            LazyFactory.lazy(LazyProvider(24))
            LazyFactory.lazy(LazyProvider(25))
            LazyFactory.lazy(LazyProvider(26))
        }

        val logsDirKey: AdDisplayListener = LazyFactory.lazy(LazyProvider(27))
        val downloadsDirKey: AdDisplayListener = LazyFactory.lazy(LazyProvider(28))
        val backupDirKey: AdDisplayListener = LazyFactory.lazy(LazyProvider(29))

        /**
         * File.separator is "/" on Android.
         */
        fun appendSeparatorIfMissing(string: String): String {
            val name = File.separator
            return if (IiLlLiL_2.IIiLLLI1IIi11(string, name, false)) string else androidx.compose.foundation.text.input.i1lLLiILI.IIiLLLI1IIi11(
                string,
                name
            )
        }
    }
}
