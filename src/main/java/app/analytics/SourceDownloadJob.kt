package app.analytics

import app.download.Downloader
import app.download.Success
import app.jigsaw.JigsawHelper
import java.io.File
import puzzle.Default
import puzzle.Loading
import puzzle.Ready

/** Downloads the picture to a .tmp file, then moves it to the puzzle folder's .rsc; the handler is Ready after, else Default. */
class SourceDownloadJob(private val url: String, private val path: String, private val handler: JigsawIntentHandler) : Downloader() {
    suspend fun run() {
        handler.postState(Loading)
        Downloader.downloadFile(this, url, path).collect {
            val rsc = File(JigsawHelper.resolveResourcePath(handler.detail.uuid, null)!!)
            handler.postState(if (it is Success && File(path).renameTo(rsc)) Ready else Default)
        }
    }
}
