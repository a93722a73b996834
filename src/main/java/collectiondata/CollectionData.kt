package collectiondata

import com.renleria.puzzle.bean.CollectionBean

/** A stored collection that changed: isNew when it was just added. */
class CollectionData(val id: String, val bean: CollectionBean, val isNew: Boolean)
