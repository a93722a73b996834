/*
 * Reads one page of collection rows and parses each row's jsonText into a CollectionBean with
 * Gson.
 */
package app.collection

import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.db.JigsawDb

/** The collections stored in the CollectionAttr table, newest first. */
object CollectionRepository {
    /**
     * query takes offset first but getCollectionPage takes limit first, so the arguments are
     * swapped on purpose.
     */
    suspend fun query(offset: Int, limit: Int): List<CollectionBean> =
        JigsawDb.instance.value.adConfig2().getCollectionPage(limit, offset).mapNotNull {
            // A row whose JSON fails to parse is dropped instead of failing the whole page.
            runCatching { Gson().fromJson(it.jsonText, CollectionBean::class.java) }.getOrNull()
        }
}
