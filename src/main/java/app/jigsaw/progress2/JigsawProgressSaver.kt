package app.jigsaw.progress2

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.JigsawDetail
import eventbus.EventBus

internal suspend fun saveProgress(
    detail: JigsawDetail
) {
    // The puzzle attributes are stored before the progress record that refers to the same detail.
    JigsawDb.instance.jigsawRepo().insert(detail.attr)
    val attr = ProgressAttr(
        uuid = detail.bean.uuid,
        createTime = System.currentTimeMillis(),
        finish = detail.attr.progress >= 100,
    )
    // If serialization fails, empty text is stored and the save still goes ahead.
    attr.jsonText = try {
        ProgressAttr.gson.toJson(detail.bean)
    } catch (_: Throwable) {
        ""
    }

    JigsawDb.instance.progressRepo().insert(attr)
    // 发出拼图改变的事件
    try {
        // A failed post is ignored, so the save has already happened.
        EventBus.getDefault().post(JigsawChangeEvent(detail))
    } catch (_: Throwable) {

    }
}
