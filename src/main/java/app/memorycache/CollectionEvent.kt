package app.memorycache

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent

/** A collection as the lists show it; editable when it is unlocked (kept by the player). */
data class CollectionEvent(val id: String, val bean: CollectionBean, val editable: Boolean) {
    fun matches(event: CollectionChangeEvent) = id == event.data.id

    fun matches(event: CollectionDeletedEvent) = id == event.data.id
}
