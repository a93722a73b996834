/*
 * Base for downloaders that share a volatile cancel flag with DownloadFileContinuation and provide
 * two lazily built objects: clientLazy, used as an MmkvStore, and cacheLazy, used as a
 * FileDownloadApi. The companion's downloadFile runs a non-resuming download on Dispatchers.IO as
 * a Flow.
 */
package app.download

import app.jigsaw.ui2.DetailHolder
import app.network.FileDownloadApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class Downloader {
    @Volatile
    var cancelled = false

    val clientLazy: Lazy<Any> = lazy(DetailHolder(this, 2))
    val cacheLazy: Lazy<Any> = lazy(DetailHolder(this, 19))

    companion object {
        fun getCache(downloader: Downloader): FileDownloadApi =
            downloader.cacheLazy.value as FileDownloadApi

        fun downloadFile(downloader: Downloader, url: String, outPath: String): Flow<DownloadResult> {
            return flow {
                DownloadFileContinuation(downloader, outPath, false, url).run(this)
            }.flowOn(Dispatchers.IO)
        }
    }
}
