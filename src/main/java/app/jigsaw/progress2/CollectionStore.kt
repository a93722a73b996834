package app.jigsaw.progress2

import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The puzzles' shared state: the puzzle being played, and the attrs and kept collections loaded from the database. */
object CollectionStore {
    val instance get() = this

    @Volatile
    var currentDetail: JigsawDetail? = null
    @Volatile
    var currentFinished = false
    @Volatile
    var loading = true

    /** Attrs by picture uuid. */
    val jigsawAttrs = HashMap<String, JigsawAttr>()
    val progressMap get() = jigsawAttrs
    /** Uuids of the collections kept in the CollectionAttr table. */
    val collectionUuids = HashMap<String, String>()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The unfinished puzzle to offer again, if any. */
    fun fetchDetail(): JigsawDetail? = currentDetail

    /** Called once the caches are refilled; nothing watches them here. */
    fun refresh() {}

    fun findJigsawAttr(uuid: String) = synchronized(jigsawAttrs) { jigsawAttrs[uuid] }

    fun isCollected(uuid: String) = synchronized(collectionUuids) { collectionUuids.containsKey(uuid) }

    fun isUnlocked(uuid: String) = isCollected(uuid)
}
