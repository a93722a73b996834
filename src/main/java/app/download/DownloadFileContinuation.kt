/*
 * Downloads url into filePath, resuming a partial file through an HTTP Range request when resume
 * is set, and emits at most one Success or Failure to the collector. The expected total size for
 * each url is kept in the MmkvStore from downloader.clientLazy. The loop polls
 * downloader.cancelled between chunks.
 */
package app.download

import app.error.ErrorType2
import app.error.ApiException
import app.storage.MmkvStore
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

class DownloadFileContinuation(
    private val downloader: Downloader,
    private val filePath: String,
    private val resume: Boolean,
    private val url: String
) {
    suspend fun run(collector: FlowCollector<DownloadResult>) {
        var accessFile: RandomAccessFile? = null
        var inputStream: InputStream? = null
        var buffered: BufferedInputStream? = null
        try {
            // Clears any earlier cancel so a flag left from a previous run does not stop this one
            // at its first chunk.
            downloader.cancelled = false

            val targetFile = File(filePath)
            targetFile.parentFile?.let { dir ->
                if (!dir.exists()) dir.mkdirs()
            }

            val existingSize = targetFile.length()
            val savedSize = if (resume) {
                (downloader.clientLazy.value as MmkvStore).getLong(url, 0L)
            } else {
                0L
            }

            // Start from scratch when not resuming or when the file already reaches the recorded size
            val effectiveExisting = if (!resume || savedSize != 0L && savedSize <= existingSize) {
                targetFile.delete()
                0L
            } else {
                existingSize
            }

            val rangeHeader = "bytes=$effectiveExisting-"
            val response = Downloader.getCache(downloader).downloadFile(url, rangeHeader)
            // The server sends only the remaining bytes, so the total is the kept prefix plus
            // contentLength, for example 400 + 600 = 1000.
            val totalSize = effectiveExisting + response.contentLength()

            if (resume && effectiveExisting == 0L) {
                (downloader.clientLazy.value as MmkvStore).putLong(url, totalSize)
            }

            accessFile = RandomAccessFile(targetFile, "rw")
            // Writing starts after the kept prefix, so resumed bytes are appended rather than
            // overwriting it.
            accessFile.seek(effectiveExisting)

            val buf = ByteArray(4096)
            inputStream = response.byteStream()
            buffered = BufferedInputStream(inputStream, buf.size)

            while (true) {
                val bytesRead = buffered.read(buf, 0, buf.size)
                if (bytesRead == -1) break
                // A cancel returns without emitting and leaves the stored total in place, so a
                // later resume can continue this file.
                if (downloader.cancelled) return
                accessFile.write(buf, 0, bytesRead)
            }

            (downloader.clientLazy.value as MmkvStore).putLong(url, 0L)
            // The stored size for url was reset to 0 just above, so the next resume starts clean.
            collector.emit(Success(filePath))
        } catch (e: ApiException) {
            // On a range error the partial file and its stored size are discarded, so the next
            // attempt starts from byte 0.
            if (e.errorType == ErrorType2.RangeHeaderError) {
                ViewUtils.closeQuietly(buffered)
                ViewUtils.closeQuietly(accessFile)
                ViewUtils.closeQuietly(inputStream)
                (downloader.clientLazy.value as MmkvStore).putLong(url, 0L)
                File(filePath).delete()
            }
            collector.emit(Failure(e))
        } catch (e: Exception) {
            collector.emit(Failure(e))
        } finally {
            ViewUtils.closeQuietly(buffered)
            ViewUtils.closeQuietly(accessFile)
            ViewUtils.closeQuietly(inputStream)
        }
    }
}
