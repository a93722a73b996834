/*
 * Yields a directory and then its direct children, one per computeNext call, and returns null when
 * done. The root comes first; if the filter callback rejects it, nothing is yielded. After the
 * last child, or when the directory is empty or cannot be listed, the onEnter callback runs before
 * null is returned, and a listing failure is also reported through onAdError.
 */
package io.walk

import java.io.File

class DirectoryIterator(private val walkState: BannerAdWrapper, rootDir: File) :
    DirectoryIteratorBase(rootDir) {

    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun computeNext(): File? {
        val currentRoot = root

        if (!rootVisited) {
            val filter = (walkState.item as BannerItem).onFilter
            if (filter != null && !filter(currentRoot)) {
                return null
            }
            rootVisited = true
            return currentRoot
        }

        if (children != null && childIndex >= children!!.size) {
            val cb = (walkState.item as BannerItem).onEnter
            cb?.invoke(currentRoot)
            return null
        }

        if (children == null) {
            children = currentRoot.listFiles()
            if (children == null) {
                val errorCb = (walkState.item as BannerItem).onAdError
                errorCb?.invoke(currentRoot, AdLifecycleObserver(currentRoot, message = "Cannot list files in a directory"))
            }
            if (children == null || children!!.isEmpty()) {
                val cb = (walkState.item as BannerItem).onEnter
                cb?.invoke(currentRoot)
                return null
            }
        }

        // childIndex advances after the read, so with three children the calls return indices 0, 1
        // and 2, and the next call takes the finished branch.
        return children!![childIndex++]
    }
}
