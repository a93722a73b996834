package app.jigsaw.progress

import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.JigsawDetail

/** Tells whether a listed detail is the changed one (by uuid); kind 0 serves removal, 1 update. */
class ChangeEventMatcher(val event: JigsawChangeEvent, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as JigsawDetail).uuid == event.detail.uuid
}
