/*
 * Logs a "collection_detail_page_show" analytics event whose bundle carries the collection name
 * read from the repository's bean at call time.
 */
package app.collection.detail

import analytics.logEvent
import android.os.Bundle
import app.memorycache.CollectionEvent

internal class CollectionDetailTracker(private val repository: CollectionEvent) {

    fun track() {
        val channel = repository.bean
        val bundle = Bundle()
        bundle.putString("name", channel.collectionName)
        logEvent("collection_detail_page_show", bundle)
    }
}
