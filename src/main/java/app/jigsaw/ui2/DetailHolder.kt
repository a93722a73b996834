package app.jigsaw.ui2

import app.network.FileDownloadApi
import app.repository.JigsawRepository
import app.storage.MmkvStore

/** Lazy values of a downloader: 2 the store of each url's full size, 19 the download api. */
class DetailHolder(private val owner: Any?, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        2 -> MmkvStore(MmkvStore.lazyInstance.value as String, "download_record")
        19 -> JigsawRepository.cachedApi.value.create(FileDownloadApi::class.java)
        else -> throw IllegalArgumentException("DetailHolder $id")
    }
}
