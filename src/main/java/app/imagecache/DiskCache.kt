package app.imagecache

import app.startup.ProviderSwitch
import java.io.File

/** Where the image disk cache lives and how large it may grow. */
object DiskCacheConfig {
    val directory: Lazy<File> = lazy { ProviderSwitch(23)() as File }
    const val maxSizeBytes = 100L * 1024 * 1024
}

/** The one image disk cache, built on first use under [lock]. */
object DiskCacheHolder {
    val lock = Any()
    var diskCache: File? = null
}
