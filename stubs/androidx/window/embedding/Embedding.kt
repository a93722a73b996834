// Stand-in for androidx.window.embedding: adapter from extension split infos, and the backend's callback.
package androidx.window.embedding

class SplitInfo

class EmbeddingAdapter {
    /** Translates the extension's split infos. */
    fun translate(splitInfoList: List<androidx.window.extensions.embedding.SplitInfo>) = splitInfoList.map { SplitInfo() }
}

class EmbeddingCompat(@JvmField val adapter: EmbeddingAdapter)

class ExtensionEmbeddingBackend {
    var lastInfo: List<SplitInfo> = emptyList()
    inner class EmbeddingCallbackImpl {
        /** Split infos changed. */
        fun onSplitInfoChanged(splitInfo: List<SplitInfo>) { lastInfo = splitInfo }
    }
}
