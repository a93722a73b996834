package app.callbacks

import app.jigsaw.JigsawHelper
import app.jigsaw.progress2.CollectionStore
import app.jigsaw.progress2.deleteJigsaw
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.ProgressDetail
import kotlinx.coroutines.launch
import java.io.File

/**
 * kind 5: deletes the saved game [target] (a ProgressDetail) with its progress files; kind 7: tells whether a listed
 * detail is the one of [target] (a JigsawDeletedEvent).
 */
class DetailCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val pending = target as ProgressDetail
            pending.attr.clearProgress()
            synchronized(CollectionStore.progressMap) { CollectionStore.progressMap.remove(pending.uuid) }
            if (pending.uuid == CollectionStore.currentDetail?.uuid) CollectionStore.currentDetail = null
            CollectionStore.scope.launch {
                File(JigsawHelper.getPuzzleDirectory(pending.uuid)).listFiles { f -> f.name.startsWith("progress_") || f.name.startsWith("bottom_") }?.forEach { it.delete() }
                deleteJigsaw(pending)
            }
            Unit
        }
        else -> (p1 as ProgressDetail).uuid == (target as JigsawDeletedEvent).detail.uuid
    }
}
