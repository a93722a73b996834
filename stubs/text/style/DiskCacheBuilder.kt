// Stand-in for Coil's DiskCache.Builder (renamed copy): build makes the cache directory and
// returns it; size limits are kept but nothing is cached.
package text.style

import java.io.File
import okio.Path

class DiskCacheBuilder {
    var directory: Path? = null
    var maxSizePercent = 0.02
    var maxSizeBytes = 0L

    fun build(): File = directory!!.toFile().apply { mkdirs() }
}
