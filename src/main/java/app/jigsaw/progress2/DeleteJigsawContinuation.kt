package app.jigsaw.progress2

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.JigsawDetail
import org.greenrobot.eventbus.EventBus

/**
 * Deletes the jigsaw and its progress from the database and posts
 * JigsawDeletedEvent, ignoring failures while posting.
 */
suspend fun deleteJigsaw(jigsaw: JigsawDetail) {
    val uuid = jigsaw.uuid
    JigsawDb.instance.value.jigsawRepo().delete(uuid)
    JigsawDb.instance.value.progressRepo().delete(uuid)
    // Both deletes run before the event is posted. A delete that throws stops here with no event,
    // and a throw from posting is swallowed.
    try {
        EventBus.getDefault().post(JigsawDeletedEvent(jigsaw))
    } catch (ex: Throwable) {
    }
}
