package app.updates

import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.ProgressDetail

/** Gives the listed entry for a changed picture; kind 8: the progress entry of the event's detail at the same position. */
class DetailUpdater(val event: JigsawChangeEvent, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        ProgressDetail.fromDetail(event.detail).also { it.location = (p1 as ProgressDetail).location }
}
