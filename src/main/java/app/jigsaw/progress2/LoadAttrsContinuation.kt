/*
 * Loads jigsaw attributes and collection uuids from the database in pages into CollectionStore's
 * shared maps, then refreshes the store and clears its loading flag. Each map is updated inside a
 * synchronized block on the map itself, and refresh runs only after both maps are filled.
 */
package app.jigsaw.progress2

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JigsawAttr

/**
 * Pages jigsaw and collection attrs from the database, fills the caches,
 * refreshes and clears the loading flag.
 */
suspend fun loadAttrs() {
    val attrs = ArrayList<JigsawAttr>()
    val jigsawRepo = JigsawDb.instance.value.jigsawRepo()
    var offset = 0
    val pageSize = 500
    var last = false
    // Paging stops at the first short page or once more than 4000 rows are held. With full 500-row
    // pages, 4000 rows still pass the check, so a ninth page is read and at most 4500 rows load.
    while (!last && attrs.size <= 4000) {
        val list = jigsawRepo.getAttrPage(pageSize, offset)
        attrs.addAll(list)
        offset += list.size
        if (list.size < pageSize) {
            last = true
        }
    }
    val jigsawMap = CollectionStore.jigsawAttrs
    synchronized(jigsawMap) {
        if (jigsawMap.isEmpty()) {
            attrs.forEach { jigsawMap[it.uuid] = it }
        } else {
            // Existing entries are updated in place with copyAttr, so the map keeps the objects it
            // already holds. Uuids that are in the map but not in attrs are left untouched.
            attrs.forEach {
                val old = jigsawMap[it.uuid]
                if (old == null) {
                    jigsawMap[it.uuid] = it
                } else {
                    old.copyAttr(it)
                }
            }
        }
    }
    val collection = ArrayList<String>()
    val adConfig = JigsawDb.instance.value.adConfig2()
    var off = 0
    var done = false
    while (!done) {
        val list = adConfig.getCollectionPage(pageSize, off)
        if (list.size < pageSize) {
            done = true
        }
        if (list.isNotEmpty()) {
            collection.addAll(list.map { it.uuid })
        }
        off += list.size
    }
    val collectionMap = CollectionStore.collectionUuids
    synchronized(collectionMap) {
        // Unlike jigsawMap, this map is cleared first, so uuids no longer returned by the query
        // are dropped.
        collectionMap.clear()
        collection.forEach { collectionMap[it] = it }
    }
    CollectionStore.refresh()
    CollectionStore.loading = false
}
