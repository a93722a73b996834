package com.renleria.puzzle.data.model

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import sources.SourceKind
import java.util.Calendar

/**
 * A picture as a screen shows it: the server bean, its local attr and where it was opened from.
 * time is the bean's online date in milliseconds; location is the 1-based position in its list.
 */
abstract class JigsawDetail(
    val uuid: String,
    val bean: JigsawBean,
    val time: Long,
    val category: String,
    var attr: JigsawAttr,
    val source: SourceKind,
    var location: Int
)

class LibraryDetail(uuid: String, bean: JigsawBean, time: Long, category: String, attr: JigsawAttr, source: SourceKind = SourceKind.Library, location: Int = 0) :
    JigsawDetail(uuid, bean, time, category, attr, source, location)

class BannerDetail(uuid: String, bean: JigsawBean, time: Long, category: String, attr: JigsawAttr, source: SourceKind = SourceKind.Banner, location: Int = 0) :
    JigsawDetail(uuid, bean, time, category, attr, source, location)

class ProgressDetail(uuid: String, bean: JigsawBean, time: Long, category: String, attr: JigsawAttr, source: SourceKind = SourceKind.Progress, location: Int = 0) :
    JigsawDetail(uuid, bean, time, category, attr, source, location) {
    companion object {
        fun fromDetail(detail: JigsawDetail) = ProgressDetail(detail.uuid, detail.bean, detail.time, detail.category, detail.attr)
    }
}

/**
 * month is 0-based, as the months string array is indexed; isMonth marks a month title entry.
 */
class DailyDetail(uuid: String, bean: JigsawBean, time: Long, category: String, attr: JigsawAttr, source: SourceKind = SourceKind.Daily, location: Int = 0) :
    JigsawDetail(uuid, bean, time, category, attr, source, location) {
    private val date = Calendar.getInstance().apply { timeInMillis = time }
    val month get() = date.get(Calendar.MONTH)
    val day get() = date.get(Calendar.DAY_OF_MONTH)
    val isToday get() = Calendar.getInstance().let { it.get(Calendar.YEAR) == date.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) }
    var isMonth = false
}

/**
 * pack is true while the collection is locked; a free picture can still be played then.
 */
class CollectionDetail(uuid: String, bean: JigsawBean, time: Long, category: String, attr: JigsawAttr, source: SourceKind = SourceKind.Collection, location: Int = 0,
    val collectionName: String, val pack: Boolean) : JigsawDetail(uuid, bean, time, category, attr, source, location) {
    fun isFree() = pack && bean.unlockType == 0

    companion object {
        fun buildDetails(collection: CollectionBean, beans: List<JigsawBean>, editable: Boolean, firstPage: Boolean) = beans.map {
            CollectionDetail(it.uuid, it, (it.onlineDate ?: 0L) * 1000, it.categoryNames ?: "", JigsawAttr(it.uuid),
                collectionName = collection.collectionName ?: "", pack = !editable)
        }
    }
}
