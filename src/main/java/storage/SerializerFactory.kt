package storage

import app.jigsaw.progress2.CollectionStore
import app.jigsaw.progress2.JigsawProgressSaver
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.launch

/** Saves the picture's progress; a placement has saved it already through PuzzleGame.updateProgress2. */
object SerializerFactory {
    fun saveProgress(detail: JigsawDetail, afterJoin: Boolean) {
        if (afterJoin) CollectionStore.scope.launch(block = JigsawProgressSaver(detail, null))
    }
}
