/*
 * Saves puzzle progress in three steps: the detail's attr goes to the jigsaw repo, a progress
 * record with timestamp, finished flag and bean JSON goes to the progress repo, and a change event
 * is posted. The class below wraps this as a launchable block.
 */
package app.jigsaw.progress2

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

internal suspend fun saveProgress(
    detail: JigsawDetail
) {
    JigsawDb.instance.value.jigsawRepo().insert(detail.attr)
    // The record counts as finished once progress reaches 100, so 100 gives true and 99 gives
    // false.
    val attr = ProgressAttr(
        uuid = detail.bean.uuid,
        modifyTime = System.currentTimeMillis(),
        finished = detail.attr.progress >= 100,
    )
    // If serialization fails, an empty string is stored and the save still goes ahead.
    attr.jsonText = try {
        ProgressAttr.gson.toJson(detail.bean)
    } catch (_: Throwable) {
        ""
    }

    JigsawDb.instance.value.progressRepo().insert(attr)
    // 发出拼图改变的事件
    try {
        // Posting errors are swallowed, so they never undo the inserts already done.
        EventBus.getDefault().post(JigsawChangeEvent(detail))
    } catch (_: Throwable) {

    }
}

/** Runs [saveProgress] for [detail] as a launched block. */
class JigsawProgressSaver(val detail: JigsawDetail, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveProgress(detail)
}
