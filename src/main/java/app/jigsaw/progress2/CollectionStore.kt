package app.jigsaw.progress2

import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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

    /** The unfinished puzzle to offer again: the one in play, else the newest saved one. */
    suspend fun fetchDetail(): JigsawDetail? = currentDetail ?: loadList(1, 0, false).firstOrNull()

    /** Called once the caches are refilled; nothing watches them here. */
    fun refresh() {}

    fun findJigsawAttr(uuid: String) = synchronized(jigsawAttrs) { jigsawAttrs[uuid] }

    fun isCollected(uuid: String) = synchronized(collectionUuids) { collectionUuids.containsKey(uuid) }

    fun isUnlocked(uuid: String) = isCollected(uuid)

    /** Caches [attr] and writes it to the JigsawAttr table. */
    fun saveAttr(attr: JigsawAttr) {
        synchronized(jigsawAttrs) { jigsawAttrs[attr.uuid] = attr }
        scope.launch { JigsawDb.instance.value.jigsawRepo().insert(attr) }
    }

    fun updateAttr(attr: JigsawAttr) = saveAttr(attr)

    /** A page of saved games, newest first, each with its cached attr; rows whose bean can't be read are skipped. */
    suspend fun loadList(limit: Int, offset: Int, includeFinished: Boolean): List<ProgressDetail> {
        if (loading) loadAttrs()
        return JigsawDb.instance.value.progressRepo().getPage(limit, offset, includeFinished).mapNotNull {
            val bean = runCatching { ProgressAttr.gson.fromJson(it.jsonText, JigsawBean::class.java) }.getOrNull() ?: return@mapNotNull null
            ProgressDetail(bean.uuid, bean, (bean.onlineDate ?: 0L) * 1000, bean.categoryNames ?: "", findJigsawAttr(bean.uuid) ?: JigsawAttr(bean.uuid))
        }
    }
}
