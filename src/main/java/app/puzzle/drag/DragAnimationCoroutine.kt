package app.puzzle.drag

import app.jigsaw.detail.JigsawActionLambda
import io.walk.ListAppender
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.ObjectRef

class DragAnimationCoroutine(
    private val motion: PieceDragHandler,
    private val scope: CoroutineScope,
    private val pieces: ArrayList<*>,
    private val offsetRef: ObjectRef<*>,
    private val pieceList: ArrayList<*>
) {
    suspend fun run() {
        // Suspends for one 0-to-1 animation of length 200. The block is built over the drag
        // handler and pieces, and onValueChanged over pieceList.
        ListAppender.animateValue(0f, 1f, 200, true, onFinished = JigsawActionLambda(motion, scope, pieces, offsetRef, 1), onValueChanged = ListAppender(pieceList, 4))
    }
}
